/*
 * Connects MainActivity's layout views to its fields. bind looks up each required view by resource
 * id in source, casts it into the matching field of target, and, for views that take taps,
 * attaches a debouncing listener that forwards the tap to target.onClick. unbind nulls every field
 * that bind assigned. bind has to run after the activity's content view is set, because every
 * lookup is required: a missing id fails with the description string that names the field.
 */
package com.eb.car_more_project.controler.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.eb.car_more_project.R;

/**
 * Generic over T so the binder also works for subclasses of MainActivity. It writes the fields
 * directly, so every bound field must be visible from this package.
 */
public class MainActivity$$ViewBinder<T extends com.eb.car_more_project.controler.home.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reference is reused for every lookup. Each listener captures the final target
    // rather than view, so reassigning view later does not change listeners already attached.
    View view;
    // The description text says this id feeds both a field and the shared onClick handler. That
    // text is what the required-view lookup reports if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser' and method 'onClick'");
    target.imgUser = finder.castView(view, R.id.img_user, "field 'imgUser'");
    // The debouncing listener ignores a click that follows another before the main thread has
    // re-enabled clicks. That flag is shared by every such listener, so two near-simultaneous taps
    // on different views reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_area, "field 'textArea' and method 'onClick'");
    target.textArea = finder.castView(view, R.id.text_area, "field 'textArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onClick'");
    target.imgMessage = finder.castView(view, R.id.img_message, "field 'imgMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map gets a field but no click listener. Taps on the map reach the activity through the
    // map's own click callback, which MainActivity registers itself.
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.radio_all, "field 'radioAll' and method 'onClick'");
    target.radioAll = finder.castView(view, R.id.radio_all, "field 'radioAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_free, "field 'radioFree' and method 'onClick'");
    target.radioFree = finder.castView(view, R.id.radio_free, "field 'radioFree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group is bound as a field only. Its visibility is toggled from onClick when
    // img_switch is tapped, while the two radio buttons inside it have their own listeners above.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.img_position, "field 'imgPosition' and method 'onClick'");
    target.imgPosition = finder.castView(view, R.id.img_position, "field 'imgPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_clean, "field 'imgClean' and method 'onClick'");
    target.imgClean = finder.castView(view, R.id.img_clean, "field 'imgClean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_switch, "field 'imgSwitch' and method 'onClick'");
    target.imgSwitch = finder.castView(view, R.id.img_switch, "field 'imgSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to btn_position the views are display targets only. MainActivity fills or shows
    // them after marker taps and route results, so none of them gets a listener.
    view = finder.findRequiredView(source, R.id.ll_superstratum_layout, "field 'llSuperstratumLayout'");
    target.llSuperstratumLayout = finder.castView(view, R.id.ll_superstratum_layout, "field 'llSuperstratumLayout'");
    view = finder.findRequiredView(source, R.id.ll_daohang_layout, "field 'llDaohangLayout'");
    target.llDaohangLayout = finder.castView(view, R.id.ll_daohang_layout, "field 'llDaohangLayout'");
    view = finder.findRequiredView(source, R.id.text_compony, "field 'textCompony'");
    target.textCompony = finder.castView(view, R.id.text_compony, "field 'textCompony'");
    view = finder.findRequiredView(source, R.id.text_car_number, "field 'textCarNumber'");
    target.textCarNumber = finder.castView(view, R.id.text_car_number, "field 'textCarNumber'");
    view = finder.findRequiredView(source, R.id.text_instance_number, "field 'textInstanceNumber'");
    target.textInstanceNumber = finder.castView(view, R.id.text_instance_number, "field 'textInstanceNumber'");
    view = finder.findRequiredView(source, R.id.text_time_number, "field 'textTimeNumber'");
    target.textTimeNumber = finder.castView(view, R.id.text_time_number, "field 'textTimeNumber'");
    // btn_position is left without a listener here. MainActivity attaches a new one each time a
    // driving route result arrives.
    view = finder.findRequiredView(source, R.id.btn_position, "field 'btnPosition'");
    target.btnPosition = finder.castView(view, R.id.btn_position, "field 'btnPosition'");
    // ff, layout_compony, img_close_hint, relativelayout_hint and city_name_radiobutton all
    // forward taps to the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ff, "field 'ff' and method 'onClick'");
    target.ff = finder.castView(view, R.id.ff, "field 'ff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_compony, "field 'layoutCompony' and method 'onClick'");
    target.layoutCompony = finder.castView(view, R.id.layout_compony, "field 'layoutCompony'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_close_hint, "field 'imgCloseHint' and method 'onClick'");
    target.imgCloseHint = finder.castView(view, R.id.img_close_hint, "field 'imgCloseHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativelayout_hint, "field 'relativelayoutHint' and method 'onClick'");
    target.relativelayoutHint = finder.castView(view, R.id.relativelayout_hint, "field 'relativelayoutHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city_name_radiobutton, "field 'cityNameRadiobutton' and method 'onClick'");
    target.cityNameRadiobutton = finder.castView(view, R.id.city_name_radiobutton, "field 'cityNameRadiobutton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city_layout, "field 'cityLayout'");
    target.cityLayout = finder.castView(view, R.id.city_layout, "field 'cityLayout'");
  }

  /**
   * Clears all twenty-three fields that bind assigned, in the same order, so the activity stops
   * holding those views. The listeners set in bind stay on the views and still refer to target.
   */
  @Override
  public void unbind(T target) {
    target.imgUser = null;
    target.textArea = null;
    target.imgMessage = null;
    target.mMapView = null;
    target.radioAll = null;
    target.radioFree = null;
    target.radioGroup = null;
    target.imgPosition = null;
    target.imgClean = null;
    target.imgSwitch = null;
    target.llSuperstratumLayout = null;
    target.llDaohangLayout = null;
    target.textCompony = null;
    target.textCarNumber = null;
    target.textInstanceNumber = null;
    target.textTimeNumber = null;
    target.btnPosition = null;
    target.ff = null;
    target.layoutCompony = null;
    target.imgCloseHint = null;
    target.relativelayoutHint = null;
    target.cityNameRadiobutton = null;
    target.cityLayout = null;
  }
}
