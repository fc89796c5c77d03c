/*
 * Shows four swipeable tabs, Image, Video, Docs and Audio, each a fragment in a ViewPager linked
 * to a TabLayout. It uses the viewpager_saved and tab_layout_saved views of its own layout. A
 * TabPagerAdapter is created with the layout's tab count, then given fragments and titles in
 * matching order, and is set on the ViewPager after the TabLayout is linked to it.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.status.adapters.TabPagerAdapter;
import app.statussaver.fragments.AudioStatusFragment;
import app.statussaver.fragments.DocumentStatusFragment;
import app.statussaver.fragments.ImageStatusFragment;
import app.statussaver.fragments.VideoStatusFragment;

import androidx.appcompat.app.AppCompatActivity;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.google.android.material.tabs.TabLayout;

public class RdaWhatsAppTabActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app_tab);
        viewPager=findViewById(R.id.viewpager_saved);
        tabLayout=findViewById(R.id.tab_layout_saved);
        toolbar=findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // Built with the tab count from the layout, read before setupWithViewPager and before any
        // fragment is added.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),tabLayout.getTabCount());

        //Add Image Fragment
        ImageStatusFragment imageStatusFragment = new ImageStatusFragment();
        // Each fragment is added right before its title, keeping index i of fragments paired with
        // index i of titles; tab order follows this sequence.
        adapter.fragments.add(imageStatusFragment);
        adapter.titles.add("Image");

        //Add Video Fragment
        VideoStatusFragment videoStatusFragment = new VideoStatusFragment();
        adapter.fragments.add(videoStatusFragment);
        adapter.titles.add("Video");

        //Add Document Fragment

        DocumentStatusFragment docsFragment=new DocumentStatusFragment();

        adapter.fragments.add(docsFragment);
        adapter.titles.add("Docs");

        //Add Audio Fragment

        AudioStatusFragment audioStatusFragment=new AudioStatusFragment();
        adapter.fragments.add(audioStatusFragment);

        adapter.titles.add("Audio");

        // Linked before the adapter is set; TabLayout follows the ViewPager's adapter changes and
        // builds the four tabs once setAdapter runs on the next line.
        this.tabLayout.setupWithViewPager(this.viewPager);
        viewPager.setAdapter(adapter);

    }}
