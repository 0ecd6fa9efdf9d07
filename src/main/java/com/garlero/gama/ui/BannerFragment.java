/*
 * Shows one banner image inside a fragment, built through newInstance, which stores the position
 * and image string in the arguments for onCreate to read back. onCreateView inflates the layout,
 * binds ivBanner and, while flag_view is 0, loads the image with Picasso at the display width.
 * onStart sets flag_view to 1 and onDestroyView sets it back to 0. While flag_view is 1,
 * setMenuVisibility(true) reloads the image, so the same banner can be loaded by either path
 * depending on when the fragment becomes visible.
 */
package com.garlero.gama.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlero.gama.R;
import com.garlero.gama.retrofit.object.Banner;
import com.garlero.gama.utils.Utils;
import com.squareup.picasso.Picasso;

public class BannerFragment extends Fragment{
    private static final String ARG_POSITION = "position";
    private static final String ARG_IMAGE = "image";
    int position;
    String image;
    /**
     * Only 0 and 1 are ever assigned; 1 means onStart has run since the current view was created.
     */
    private int flag_view;
    @BindView(R.id.ivBanner) ImageView ivBanner;

    /**
     * banner must be non-null; its image string should also be non-null, because both load paths
     * call image.equals("").
     */
    public static BannerFragment newInstance(int position, Banner banner) {
        BannerFragment f = new BannerFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putString(ARG_IMAGE, banner.getBannerImage());
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only filled when the fragment is built through newInstance; a fragment
        // created another way has no arguments here.
        position = getArguments().getInt(ARG_POSITION);
        image = getArguments().getString(ARG_IMAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_banner, container, false);
        ButterKnife.bind(this, v);
        // ViewCompat.setElevation takes pixels, so the view is raised by 50 px whatever the screen
        // density.
        ViewCompat.setElevation(v, 50);
        // flag_view is 0 until onStart and again after onDestroyView, so each new view gets this
        // load. Later loads come from setMenuVisibility.
        if(flag_view == 0){
            // An empty image string loads the app's launcher icon as the banner.
            if(image.equals("")){
                Picasso.with(getActivity())
                        .load(R.mipmap.ic_launcher)
                        .resize(Utils.getDisplayWidth(getActivity()),0)
                        .centerCrop()
                        .placeholder(R.mipmap.ic_launcher)
                        .into(ivBanner);
            }else{
                Picasso.with(getActivity())
                        .load(image)
                        .resize(Utils.getDisplayWidth(getActivity()),0)
                        .centerCrop()
                        .placeholder(R.mipmap.ic_launcher)
                        .into(ivBanner);
            }
            ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // From now on the fragment is started, so a later setMenuVisibility(true) may reload into
        // the bound ivBanner.
        flag_view = 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting to 0 makes the next onCreateView load the image for the new view, and makes
        // setMenuVisibility skip loads until onStart runs again.
        flag_view = 0;
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // Calls made before onStart are skipped, since onCreateView already loads the image for
        // that view; unlike that path, these loads use no centerCrop.
        if (visible && flag_view == 1){
            if(image.equals("")){
                Picasso.with(getActivity())
                        .load(R.mipmap.ic_launcher)
                        .resize(Utils.getDisplayWidth(getActivity()),0)
                        .placeholder(R.mipmap.ic_launcher)
                        .into(ivBanner);
            }else{
                Picasso.with(getActivity())
                        .load(image)
                        .resize(Utils.getDisplayWidth(getActivity()),0)
                        .placeholder(R.mipmap.ic_launcher)
                        .into(ivBanner);
            }
            ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
