/*
 * Exposes a Material TabLayout to B4A as a view, tied to an AHViewPager or any ViewPager so the
 * tabs follow its pages. Initialize stores the pager and then calls _initialize. _initialize
 * creates the TabLayout, links it to the pager and registers a selection listener that turns tab
 * changes into B4A events named from the lowercased event prefix. Tabs are handled through the
 * inner Hitex_Tab wrapper, which tab methods accept or return; a new Hitex_Tab is created on each
 * lookup and event, so two wrappers may hold the same tab. Most other methods forward to the
 * TabLayout, and several inherited view members are hidden as no-ops.
 */
package com.priledor;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.google.android.material.tabs.TabLayout;

import de.amberhome.viewpager.AHViewPager;

@BA.ShortName("Hitex_AhMaterialTabLayout")
@BA.Version(1.10f)
@BA.ActivityObject
public class Hitex_AhMaterialTabLayout extends ViewWrapper<TabLayout> implements Common.DesignerCustomView {
	/**
	 * Set by Initialize and read only during _initialize, so it must be assigned before
	 * _initialize runs.
	 */
	private AHViewPager VP;
    @BA.Hide
    public BA ba;
    /**
     * Instance copies of the TabLayout mode constants, for passing to setTabMode.
     */
    public int MODE_SCROLLABLE = TabLayout.MODE_SCROLLABLE;
    public int MODE_FIXED = TabLayout.MODE_FIXED;
    /**
     * Order matters: VP is stored first because _initialize links the new TabLayout to it. A null
     * VP is accepted; the link then fails and is logged, and SetupWithViewPager can be called
     * afterwards.
     */
    public void Initialize(BA ba, AHViewPager VP, String EventName) {
        this.VP=VP;
        _initialize(ba,null, EventName );
    }
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Swaps the designer's base panel for the TabLayout, so getObject must already hold the
        // view created by _initialize; the label and designer properties are not used.
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
        
    }
    
    
    
    private  String EventName;
    @Override
    @BA.Hide
    public void _initialize(BA ba, Object Activity, String EventName) {
        this.ba = ba;
    	// Lowercased with B4A's culture so the names built in SetListener are all lowercase; for
    	// prefix "Tabs" they become "tabs_tabselected", "tabs_tabunselected" and
    	// "tabs_tabreselected".
    	this.EventName = EventName.toLowerCase(BA.cul);
        setObject(new TabLayout(ba.context));
       // With a null VP this call throws, the exception is caught and only a hint is logged,
       // leaving the tabs unlinked until SetupWithViewPager is called.
       try{ getObject().setupWithViewPager(VP.getObject());
    }
    catch(  Exception e){ BA.LogInfo("Your VP is null , use "+EventName+".SetupWithViewPager(CustomViewPager)");}
        SetListener();
    }
	/**
	 * Links the tabs to any ViewPager, for use when Initialize received null; the TabLayout must
	 * already exist.
	 */
	public void SetupWithViewPager(ViewPager viewPager){
		getObject().setupWithViewPager(viewPager);
	
	}
    private void SetListener()
    {
    	// The listener is added only if at least one of the three subs exists; once added, all
    	// three callbacks raise their events, each with the TabLayout as sender and the tab
    	// wrapped in a new Hitex_Tab.
    	if(ba.subExists(EventName + "_tabselected")||ba.subExists(EventName + "_tabunselected")||ba.subExists(EventName + "_tabreselected"))
    	{
    	getObject().addOnTabSelectedListener(new  TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				ba.raiseEvent(getObject(), EventName + "_tabselected",new Hitex_Tab(tab) );
			
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				ba.raiseEvent(getObject(), EventName + "_tabunselected",new Hitex_Tab(tab) );
			
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				ba.raiseEvent(getObject(), EventName + "_tabreselected",new Hitex_Tab(tab) );
			
			}
		});
    	}
    }
    /**
     * Takes MODE_SCROLLABLE or MODE_FIXED.
     */
    public void setTabMode(int t)
    {
    	getObject().setTabMode(t);
    }
    public void setTabGravity(int t)
    {
    	getObject().setTabGravity(t);
    }
    public void AddTab(Hitex_Tab Tab)
    {
    	getObject().addTab(Tab.getObject());
    }
    /**
     * Index is the insert position in the tab list, so Index 0 puts the tab first.
     */
    public void AddTab2(Hitex_Tab Tab,int Index)
    {
    	getObject().addTab(Tab.getObject(),Index);		
    }
    /**
     * When setSelecetd is true the added tab is also selected.
     */
    public void AddTab3(Hitex_Tab Tab,boolean setSelecetd)
    {
    	getObject().addTab(Tab.getObject(),setSelecetd);
    }
    public void AddTab4(Hitex_Tab Tab,int Index,boolean setSelecetd)
    {
    	getObject().addTab(Tab.getObject(),Index,setSelecetd);
    }
    /**
     * TabLayout returns null for an out-of-range Position, which yields a Hitex_Tab wrapping null.
     */
    public Hitex_Tab GetTabAt(int Position)
    {
    	return new Hitex_Tab(getObject().getTabAt(Position));
    }
    public int getTabCount()
    {
    	return getObject().getTabCount();
    	
    }
    public int getTabGravity()
    {
    	return getObject().getTabGravity();
    	
    }
    public int getTabMode()
    {
    	return getObject().getTabMode();
    }
    public void RemoveAllTabs()
    {
    	getObject().removeAllTabs();
    }
    public void RemoveTab(Hitex_Tab Tab)
    {
    	getObject().removeTab(Tab.getObject());
    }
    public void RemoveTabAt(int Position)
    {
    	getObject().removeTabAt(Position);
    }
    
    public void setSelectedTabIndicatorColor(int Indicator)
    {
    	getObject().setSelectedTabIndicatorColor(Indicator);
    }
    public void setSelectedTabIndicatorHeight(int Height)
    {
    	getObject().setSelectedTabIndicatorHeight(Height);
    }
    /**
     * positionOffset is the fraction of the way from tab Position toward the next tab; for
     * example, Position 1 with 0.5 puts the indicator halfway between tabs 1 and 2.
     */
    public void SetScrollPosition(int Position,float positionOffset,boolean updateSelectedText)
    {
    	getObject().setScrollPosition(Position, positionOffset, updateSelectedText);
    }
    public void SetTabTextColors(int normalColor,int selectedColor)
    {
    	getObject().setTabTextColors(normalColor, selectedColor);
    }
    
    public boolean getShouldDelayChildPressedState()
    {
    	return getObject().shouldDelayChildPressedState();
    	
    }
    /**
     * Creates a tab belonging to this TabLayout that is not yet shown; it appears only once an
     * AddTab method adds it.
     */
    public Hitex_Tab getNewTab()
    {
    	return new Hitex_Tab(getObject().newTab());
    	
    }
    /**
     * Walks the view tree directly: child 0 of the TabLayout is taken as the strip holding one
     * ViewGroup per tab, and each TextView directly inside a tab view gets the typeface. Only tabs
     * present at call time change, so tabs added later keep the default, and views nested deeper
     * inside a tab are not searched.
     */
    public void setTypeface(TypefaceWrapper mTypeface)
    {
    	 ViewGroup vg = ( ViewGroup ) getObject().getChildAt( 0 );
         int vgTabCount = vg.getChildCount();
         for ( int j = 0; j < vgTabCount; j++ )
         {
             ViewGroup vgTab = ( ( ViewGroup ) vg.getChildAt( j ) );
             int tabChildCount = vgTab.getChildCount();
             for ( int i = 0; i < tabChildCount; i++ )
             {
                 View tabViewChild = vgTab.getChildAt( i );
                 if ( tabViewChild instanceof TextView )
                 {
                     ( ( TextView ) tabViewChild ).setTypeface( mTypeface.getObject() );
                 }
             }
         }
    }
    /**
     * Same walk as setTypeface, applied to text size; the one-argument TextView.setTextSize uses
     * scaled pixel units, so 14 means 14sp.
     */
    public void setTextSize(float TextSize)
    {
    	 ViewGroup vg = ( ViewGroup ) getObject().getChildAt( 0 );
         int vgTabCount = vg.getChildCount();
         for ( int j = 0; j < vgTabCount; j++ )
         {
             ViewGroup vgTab = ( ( ViewGroup ) vg.getChildAt( j ) );
             int tabChildCount = vgTab.getChildCount();
             for ( int i = 0; i < tabChildCount; i++ )
             {
                 View tabViewChild = vgTab.getChildAt( i );
                 if ( tabViewChild instanceof TextView )
                 {
                     ( ( TextView ) tabViewChild ).setTextSize(TextSize);
                 }
             }
         }
    }

    /**
     * These hidden overrides do nothing, which removes the inherited layout, animation and
     * background members from B4A code; getBackground always returns null.
     */
    @Override
    @BA.Hide
    public void Invalidate() {}
    @BA.Hide
    public void Invalidate2() {}
    @BA.Hide
    public void Invalidate3() {}
    @BA.Hide
    public void SetLayout() {}
    @BA.Hide
    public void SetLayoutAnimated() {}
    @BA.Hide
    public void SetColorAnimated() {}
    @BA.Hide
    public void SetVisibleAnimated() {}
    @BA.Hide
    public void SetBackgroundImage() {}
    @Override
    @BA.Hide
    public void setBackground(Drawable back) {}
    @BA.Hide
    @Override
    public Drawable getBackground() {
        return null;
    }
    @BA.Hide
    @Override
    public boolean RequestFocus() {
        getObject().requestFocus();
        return getObject().requestFocus();
    }

    /**
     * Non-static inner class, so each Hitex_Tab can reach the outer wrapper's ba, which SetIcon2
     * uses for resources; the setters return this, so calls can be chained.
     */
    @BA.ShortName("Hitex_Tab")
    public class Hitex_Tab extends AbsObjectWrapper<TabLayout.Tab> {
        private TabLayout.Tab Tab;

        public Hitex_Tab( TabLayout.Tab Tab) {
            setObject(Tab);

        }
        public   CharSequence getContentDescription()
        {
        	return getObject().getContentDescription();
        }
        public    View getCustomView()
        {
        	return getObject().getCustomView();
        	
        }
        public    Drawable getIcon()
        {
        	return getObject().getIcon();
        	
        }
        /**
         * The icon must be a BitmapDrawable for the cast to succeed. When the tab has no icon, an
         * error is logged and a BitmapWrapper holding no bitmap is returned instead of null.
         */
        public    CanvasWrapper.BitmapWrapper getIcon2()
        {
        	CanvasWrapper.BitmapWrapper BMP = new CanvasWrapper.BitmapWrapper();
        	if(getObject().getIcon()!=null)
        	{
        		BMP.setObject(((BitmapDrawable) getObject().getIcon()).getBitmap());
        		
        	}
        	else
        	{
        		BA.LogError("Error : Icon is null !");
        	}
        	return BMP;
        	
        }
        public    int getPosition()
        {
        	return getObject().getPosition();
        	
        }
        public    Object getTag()
        {
        	return getObject().getTag();
        	
        }
        public    CharSequence getText()
        {
        	return getObject().getText();
        	
        }
        public    boolean getIsSelected()
        {
        	return getObject().isSelected();
        	
        }
        /**
         * Selecting the tab makes its TabLayout notify the registered listener, so tabselected or
         * tabreselected is raised when SetListener has added one.
         */
        public    Hitex_Tab Select(){
        	getObject().select();
        	return this;
        }
        public    Hitex_Tab SetContentDescription(CharSequence contentDesc){
        	    getObject().setContentDescription(contentDesc); 
        	 	return this;
        }
        public    Hitex_Tab SetCustomView(View view){
     	    getObject().setCustomView(view);
     	    return this;
     }
        public    Hitex_Tab SetIcon(Drawable icon){
     	    getObject().setIcon(icon);
     	    return this;
     }
        public    Hitex_Tab SetIcon2(CanvasWrapper.BitmapWrapper icon){
        	// The bitmap is wrapped in a BitmapDrawable built with the activity's resources, which
        	// set its density.
        	Drawable IC = new BitmapDrawable(ba.activity.getResources(), icon.getObject());
     	    getObject().setIcon(IC);
     	    return this;
     }
        public    Hitex_Tab SetTag(Object tag){
    	    getObject().setTag(tag);
    	    return this;
    }
        public    Hitex_Tab SetText(CharSequence text){
     	    getObject().setText(text);
     	    return this;
     }
    }
}
