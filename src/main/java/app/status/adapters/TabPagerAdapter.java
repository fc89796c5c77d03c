package app.status.adapters;

import androidx.fragment.app.Fragment;

import b.n.a.j_2;
import b.n.a.r;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends r {
    /**
     * a() returns fragments.size(), so each fragment added here counts as one item; titles is kept
     * alongside.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public TabPagerAdapter(j_2 fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int a() {
        return fragments.size();
    }
}
