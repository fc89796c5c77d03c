package app.model;

import java.io.File;

/**
 * One file in a listed folder: its name and its full path.
 */
public class MediaFile {

    public String name;
    public String path;

    /**
     * The name is the last path segment: "/a/b.jpg" gives "b.jpg".
     */
    public MediaFile(String path) {
        this(new File(path).getName(), path);
    }

    public MediaFile(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
