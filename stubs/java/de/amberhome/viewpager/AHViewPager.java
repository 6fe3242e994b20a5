// Stand-in for the AHViewPager B4A library wrapper: written from its callers in this project.
package de.amberhome.viewpager;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.objects.ViewWrapper;

/** Wraps an androidx ViewPager (the tab layout wrapper links its tabs to getObject()). */
public class AHViewPager extends ViewWrapper<ViewPager> {
}
