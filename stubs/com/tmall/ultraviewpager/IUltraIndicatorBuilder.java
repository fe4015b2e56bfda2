// Stand-in for Alibaba's UltraViewPager (not served in a support-library build): the indicator
// builder that UltraViewPager.initIndicator/getIndicator hand out, only the members the app calls.
package com.tmall.ultraviewpager;

public interface IUltraIndicatorBuilder {

    IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom);

    IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation);

    void build();
}
