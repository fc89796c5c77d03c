/*
 * Shows two swipeable tabs, Pictures and Videos, each a fragment in a ViewPager linked to a
 * TabLayout. A TabPagerAdapter is built with the tab count from the layout, then filled with
 * fragments and titles in matching order before it is set on the ViewPager.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.status.adapters.TabPagerAdapter;
import app.statussaver.fragments.PicturesFragment;
import app.statussaver.fragments.VideosFragment;

import androidx.appcompat.app.AppCompatActivity;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.google.android.material.tabs.TabLayout;

public class RdaWhatsAppStatusTabActivity extends AppCompatActivity {

   public Toolbar toolbar;
   public ViewPager viewPager;
   public TabLayout tabLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_status_tab);
        toolbar = findViewById(R.id.toolbar);
        viewPager=findViewById(R.id.viewpager);
        tabLayout=findViewById(R.id.tab_layout);
        setSupportActionBar(toolbar);

        // The tab count is read from the layout before setupWithViewPager and before any fragment
        // is added.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),tabLayout.getTabCount());

        PicturesFragment picturesFragment=new PicturesFragment();

        // fragments and titles are parallel lists: the fragment at index i is shown under the
        // title at index i, so both must be added in the same order.
        adapter.fragments.add(picturesFragment);
        adapter.titles.add("Pictures");

        VideosFragment videosFragment=new VideosFragment();

        adapter.fragments.add(videosFragment);
        adapter.titles.add("Videos");

        // Linking happens before the adapter is set; TabLayout follows the ViewPager's adapter
        // changes and builds its tabs from the adapter set on the next line.
        this.tabLayout.setupWithViewPager(this.viewPager);
       viewPager.setAdapter(adapter);
    }
}
