package status.saver.app.core.main.utils;

/**
 * The folders the app lists and saves to. Every path ends in "/", so a file name can be appended
 * directly. Each sent folder is the "Sent/" folder inside the received one.
 */
public class StatusPaths {

    public static String receivedImages = "/storage/emulated/0/WhatsApp/Media/WhatsApp Images/";
    /**
     * Computed once when the class loads, so assigning receivedImages later does not move
     * sentImages.
     */
    public static String sentImages = receivedImages + "Sent/";

    public static String receivedVideos = "/storage/emulated/0/WhatsApp/Media/WhatsApp Video/";
    public static String sentVideos = receivedVideos + "Sent/";

    public static String receivedAudio = "/storage/emulated/0/WhatsApp/Media/WhatsApp Audio/";
    public static String sentAudio = receivedAudio + "Sent/";

    public static String receivedDocument = "/storage/emulated/0/WhatsApp/Media/WhatsApp Documents/";
    public static String sentDocument = receivedDocument + "Sent/";

    // Downloaded statuses go here, pictures and videos in their own subfolders.
    public static String basePath = "/storage/emulated/0/StatusSaver/";
    /**
     * Changing basePath at run time leaves the saved folders where they were.
     */
    public static String savedImagesPath = basePath + "Images/";
    public static String savedVideosPath = basePath + "Videos/";
}
