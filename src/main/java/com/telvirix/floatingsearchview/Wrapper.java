/*
 * Exposes a FloatingSearchView to B4A as a view that can be created from the designer or from
 * code. _initialize creates the view and hooks its query-change, submit and left-menu callbacks;
 * each callback raises a B4A event named from the lowercased event prefix, but only when that sub
 * exists. Voice button clicks are routed back to the view's onVoiceClicked together with the BA.
 * DesignerCreateView places the view where the designer's base panel was, and the remaining
 * methods forward settings to the view.
 */
package com.telvirix.floatingsearchview;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ActivityObject
@BA.ShortName("JK_FloatingSearchView")
@BA.Version(3.10F)
@BA.Author("Sample Author")
public class Wrapper extends ViewWrapper<FrameLayout> implements Common.DesignerCustomView {
	
	private String mEventName;
	private BA mBa;
	/**
	 * Created in _initialize and used by every other method, so _initialize must run before any
	 * setter or DesignerCreateView.
	 */
	private FloatingSearchView MSV;
	
	/**
	 * Values for setRightActionMode, which passes them on unchanged.
	 */
	public static final int RIGHT_ACTION_MODE_NOT_SET = -1;
	public static final int RIGHT_ACTION_MODE_SHOW_HAMBURGER = 1;
	public static final int RIGHT_ACTION_MODE_SHOW_SEARCH = 2;
	public static final int RIGHT_ACTION_MODE_SHOW_HOME = 3;
	public static final int RIGHT_ACTION_MODE_NO_LEFT_ACTION = 4;
	
	@Override
	public void Initialize(BA ba, String EventName) {
		_initialize(ba,null,EventName);
	}
	@BA.Hide
	@Override
	public void _initialize(BA ba, Object activityClass, String EventName) {
		mBa = ba;
		// Lowercased so the sub names built below are all lowercase; for prefix "Search" the first
		// becomes "search_onsearchtextchanged".
		mEventName = EventName.toLowerCase(BA.cul);

		MSV = new FloatingSearchView(mBa.context);
		setObject(MSV);
		
		MSV.setOnQueryChangeListener(new FloatingSearchView.OnQueryChangeListener() {

			@Override
			public void onSearchTextChanged(String oldQuery, String newQuery) {
				// The event receives the previous and the new query text, in that order. Its
				// sender is this listener object, not the wrapper, because this inside the
				// anonymous class refers to the listener.
				if(ba.subExists(mEventName + "_onsearchtextchanged"))
        			ba.raiseEventFromDifferentThread(this, null, 0,mEventName +"_onsearchtextchanged", true, new Object[] {oldQuery,newQuery});
				
			}
		});
		
		MSV.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
			
			@Override
			public void onSearchAction(String currentQuery) {
				
				// Raised with the current query as its only argument.
				if(ba.subExists(mEventName + "_onsearchtextsubmit"))
        			ba.raiseEventFromDifferentThread(this, null, 0,mEventName +"_onsearchtextsubmit", true, new Object[] {currentQuery});
				
			}
			
		});
		
		MSV.setOnLeftMenuClickListener(new FloatingSearchView.OnLeftMenuClickListener() {
			
			@Override
			public void onMenuOpened() {
				// The menu events carry no arguments.
				if(ba.subExists(mEventName + "_onmenuopened"))
        			ba.raiseEventFromDifferentThread(this, null, 0,mEventName +"_onmenuopened", false,null);
			}
			
			@Override
			public void onMenuClosed() {
				
				if(ba.subExists(mEventName + "_onmenuclosed"))
        			ba.raiseEventFromDifferentThread(this, null, 0,mEventName +"_onmenuclosed", false,null);
				
			}
		});
		
		// Replaces the voice button's click handling, so a tap calls onVoiceClicked with the BA.
		MSV.mVoiceButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				MSV.onVoiceClicked(mBa);
			}
		});
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw,
			Map props) {
		// Adds the search view to the base panel's parent using the base's pixel bounds, then
		// removes the base, so the view takes the panel's place instead of nesting inside it.
		ViewGroup vg = (ViewGroup) base.getObject().getParent();
        AddToParent(vg, base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
		
	}
	@BA.Hide
	public void AddToParent(ViewGroup Parent, @BA.Pixel int left, @BA.Pixel int top, @BA.Pixel int width, @BA.Pixel int height) 
	{
	     // BALayout.LayoutParams places the view at an absolute pixel left and top, with the given
	     // width and height.
	     Parent.addView(MSV, new BALayout.LayoutParams(left, top, width, height));
	}
	
	/**
	 * The color is applied to the view's left action icon.
	 */
	public void setRightActionIconColor(int color)
	{
		MSV.setLeftActionIconColor(color);
	}
	public void setBtnColors(int color)
	{
		MSV.setBtnColors(color);
	}
	
	public void setBackgroundColor(int color)
	{
		MSV.setBackgroundColor(color);		
	}
	public void setViewTextColor(int color)
	{
		MSV.setViewTextColor(color);
	}
	public void setQueryTextColor(int color)
	{
		MSV.setQueryTextColor(color);
	}
	public void setHintTextColor(int color)
	{
		MSV.setHintTextColor(color);	
	}
	public void setQueryTextSize(int sizePx)
	{
		MSV.setQueryTextSize(sizePx);
	}
	public void setDividerColor(int color)
	{
		MSV.setDividerColor(color);	
	}
	
	/**
	 * Expects one of the RIGHT_ACTION_MODE constants and hands it to setLeftActionMode.
	 */
	public void setRightActionMode(int RightActionMode)
	{
		MSV.setLeftActionMode(RightActionMode);
	}
	
     public void openMenu()
     {
    	 MSV.openMenu(true);
     }
     public void closeMenu()
     {
    	 MSV.closeMenu(true);
     }
     public void setRightMenuOpen(boolean open)
     {
    	 MSV.setLeftMenuOpen(open);
     }
  
     public void setSearchHint(String searchHint)
     {
    	 MSV.setSearchHint(searchHint);
     }
    
     public void setShowSearchKey(boolean showSearchKey)
     {
    	 MSV.setShowSearchKey(showSearchKey);
     }
     public void setCloseSearchOnKeyboardDismiss(boolean CloseSearchOnKeyboardDismiss)
     {
    	 MSV.setCloseSearchOnKeyboardDismiss(CloseSearchOnKeyboardDismiss);
     }
     public void setDismissOnOutsideClick(boolean dismiss)
     {
    	 MSV.setDismissOnOutsideClick(dismiss);
     }
     
     
     public void setDimBackground(boolean dim)
     {
    	 MSV.setDimBackground(dim);
     }
     public void setSearchFocusable(boolean focusable)
     {
    	 MSV.setSearchFocusable(focusable);
    	 
     }
     
     public void setSearchBarTitle(CharSequence SearchBarTitle)
     {
    	 MSV.setSearchBarTitle(SearchBarTitle);
     
     }
     public void setSearchText(CharSequence SearchText)
     {
    	 MSV.setSearchText(SearchText);
     
     }
  
     public void clearSearchFocus()
     {
    	 MSV.clearSearchFocus();
     
     }
     
    
     public void setMenuIconProgress(float value)
     {
    	 MSV.setMenuIconProgress(value);
     }

     /**
      * The wrapper keeps no progress state of its own; showProgress and hideProgress forward
      * straight to the view.
      */
     public void showProgress()
     {
    	 MSV.showProgress();
     }
     public void hideProgress()
     {
    	 MSV.hideProgress();
     }
     public void setTypeFace(Typeface typeFace)
     {
    	 MSV.setTypeFace(typeFace);
     }
     
     public void setVoiceHint(String hint)
     {
    	 MSV.setVoiceHint(hint);
     }
     public void setShowVoiceInput(boolean showVoiceInput)
     {
    	 MSV.setShowVoiceInput(showVoiceInput);
     }
     
    
}
