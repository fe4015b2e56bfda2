/*
 * Feeds a ViewPager with banner pages. setBanners fills the banners list, getCount reports its
 * size, and instantiateItem inflates one banner_item page per position, loads its image with Glide
 * and forwards taps to the BannerClickListener. Each page view is its own key and is tagged with
 * its position, so getItemPosition can compare that tag with currentPosition and ask the pager to
 * rebuild only the selected page.
 */
package com.velverio.sleepwell.mvp.view.adapter;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.common.app.AppContext;
import com.android.common.banner.BannerItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.android.common.util.DensityUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图的adapter
 */
public class BannerAdapter extends PagerAdapter {
    /**
     * Public and changed in place by setBanners; this class never replaces the list object itself.
     */
    public List<BannerItem> banners = new ArrayList<>();//数据数组

    /**
     * Read only by getItemPosition and written through setCurrentPosition.
     */
    public int currentPosition = 0;//当前的位置
    public BannerClickListener clickListener;

    public interface BannerClickListener {
        void onItemClick(BannerItem banner);
    }

    public BannerAdapter(BannerClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {

        // object is the page view that instantiateItem returned, so removing it undoes that
        // addView.
        view.removeView((View) object);//从View中移除当前的page就是本轮播条目

    }

    @Override
    public int getCount() {
        return banners.size();//返回数据数组的大小
    }

    /**
     * 获取页面的位置状态
     *
     * @param object instantiateItem返回的页面view，tag为其位置
     * @return 数据为空或是当前选中的位置时返回POSITION_NONE使页面重建，否则返回POSITION_UNCHANGED
     */
    @Override
    public int getItemPosition(@NonNull Object object) {

        // With no banners every existing page is reported as gone, so the pager drops all of them.
        if (banners != null && banners.size() == 0) {
            return POSITION_NONE;
        }

        View view = (View) object;

        // The tag is the Integer set in instantiateItem. For example, with currentPosition 2 a
        // page tagged 2 gets POSITION_NONE and is rebuilt, while a page tagged 1 stays UNCHANGED.
        int tag = (int) view.getTag();
        if (currentPosition == tag) {

            return POSITION_NONE;
        }

        return POSITION_UNCHANGED;
    }

    /**
     * 判断view是否是instantiateItem(ViewGroup, int)返回的对象
     *
     * @param view   当前要显示的view
     * @param object 被添加到ViewPager里的一个对象（称之为key），代表一个对象
     * @return view与object是否为同一个对象
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The identity check works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    /**
     * 初始化view
     *
     * @param container 这个是容器，就是将被创建page添加到的地方，page必须添加到其中
     * @param position  当前要被显示的轮播的位置
     * @return 代表被显示的page的对象。显示的时候，需要根据这个对象进行显示
     */
    @Override

    public Object instantiateItem(ViewGroup container, int position) {
        //1.初始化布局 加载一个轮播条目的布局：banner_item 作为一个Page的界面
        View view = View.inflate(container.getContext(), R.layout.banner_item, null);

        //这里在设置tag的位置，相当于，对应的条目的tag也是对应的位置
        view.setTag(position);
        //2.把view添加到container中
        container.addView(view);
        //3.给imageView设置数据
        BannerItem banner = banners.get(position);
        ImageView imageView = view.findViewById(R.id.iv_banner_icon);
        //不为空进行加载url
        if (banner.getAlbumUrl() != null) {
           // Resource URIs are passed to Glide as a Uri, and any other string is passed as is.
           // Both paths center-crop the image and then round its corners by 16dp converted to
           // pixels. A null URL loads nothing.
           if(banner.getAlbumUrl().startsWith("android.resource")){
               Glide.with(AppContext.get()).load(Uri.parse(banner.getAlbumUrl())).apply(new RequestOptions()
                       .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(16.0F))))
                       .into(imageView);
           }else{
               Glide.with(AppContext.get()).load(banner.getAlbumUrl()).apply(new RequestOptions()
                       .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(16.0F))))
                       .into(imageView);
           }

        }


        //4.返回和 View 有关系的对象 作为key
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (clickListener != null) {
                    // banner is the item captured when this page was created; it is not read again
                    // from the list on click.
                    clickListener.onItemClick(banner);
                }
            }
        });
        return view;
    }

    /**
     * 设置数据给当前的适配器
     *
     * @param datas 轮播数据，为null时不更新
     */
    public void setBanners(List<BannerItem> datas) {
        // A null list leaves the current banners untouched. The copy does not notify the pager, so
        // callers must call notifyDataSetChanged for the change to show.
        if (datas != null) {
            banners.clear();
            banners.addAll(datas);
        }
    }

    /**
     * 设置当前选中的轮播图
     *
     * @param position 当前选中的位置
     */
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

}
