/*
 * Maps Android layout resource ids to data-binding classes for the fourteen layouts listed here,
 * and maps BR ids back to variable names. A static table turns each layout id into a small local
 * constant, and getDataBinder switches on that constant, checks the root view's tag string, and
 * constructs the matching binding. getLayoutId runs the other way, from tag string to layout id,
 * and convertBrIdToString turns a BR integer into its variable name. Both reverse lookups live in
 * nested holder classes whose tables fill when first accessed. collectDependencies adds one mapper
 * from the androidx base adapters library.
 */
package net.privefen.yootix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.privefen.yootix.databinding.ActivityMainBindingImpl;
import net.privefen.yootix.databinding.ActivityPlayerBindingImpl;
import net.privefen.yootix.databinding.ActivitySplashBindingImpl;
import net.privefen.yootix.databinding.CustomControlBindingImpl;
import net.privefen.yootix.databinding.ItemCategoryBindingImpl;
import net.privefen.yootix.databinding.ItemCategoryDummyBindingImpl;
import net.privefen.yootix.databinding.ItemChannelBindingImpl;
import net.privefen.yootix.databinding.ItemSourceBindingImpl;
import net.privefen.yootix.databinding.SearchDialog2BindingImpl;
import net.privefen.yootix.databinding.SearchDialogBindingImpl;
import net.privefen.yootix.databinding.SettingAboutBindingImpl;
import net.privefen.yootix.databinding.SettingAppBindingImpl;
import net.privefen.yootix.databinding.SettingDialogBindingImpl;
import net.privefen.yootix.databinding.SettingSourcesFragmentBindingImpl;

/**
 * Every method answers a lookup by layout id, tag string or BR id, and none keeps state between
 * calls beyond the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because getDataBinder treats 0 as "layout not handled here";
   * each value selects one case of the switch.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYPLAYER = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_CUSTOMCONTROL = 4;

  private static final int LAYOUT_ITEMCATEGORY = 5;

  private static final int LAYOUT_ITEMCATEGORYDUMMY = 6;

  private static final int LAYOUT_ITEMCHANNEL = 7;

  private static final int LAYOUT_ITEMSOURCE = 8;

  private static final int LAYOUT_SEARCHDIALOG = 9;

  private static final int LAYOUT_SEARCHDIALOG2 = 10;

  private static final int LAYOUT_SETTINGABOUT = 11;

  private static final int LAYOUT_SETTINGAPP = 12;

  private static final int LAYOUT_SETTINGDIALOG = 13;

  private static final int LAYOUT_SETTINGSOURCESFRAGMENT = 14;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ constants; the initial capacity of 14 equals
   * the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_control, LAYOUT_CUSTOMCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_dummy, LAYOUT_ITEMCATEGORYDUMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel, LAYOUT_ITEMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_source, LAYOUT_ITEMSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_dialog, LAYOUT_SEARCHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_dialog2, LAYOUT_SEARCHDIALOG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_about, LAYOUT_SETTINGABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_app, LAYOUT_SETTINGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_dialog, LAYOUT_SETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_sources_fragment, LAYOUT_SETTINGSOURCESFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id not in the table yields 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; for a handled layout a null tag is an error, not a
      // reason to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Every case follows one pattern: the tag must equal the layout name with a "layout/"
          // prefix and "_0" suffix, otherwise IllegalArgumentException reports the tag received.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCONTROL: {
          if ("layout/custom_control_0".equals(tag)) {
            return new CustomControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYDUMMY: {
          if ("layout/item_category_dummy_0".equals(tag)) {
            return new ItemCategoryDummyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_dummy is invalid. Received: " + tag);
        }
        // Example: R.layout.item_channel maps to 7, and a tag of exactly "layout/item_channel_0"
        // builds ItemChannelBindingImpl; a tag such as "layout/item_channel_1" throws instead.
        case  LAYOUT_ITEMCHANNEL: {
          if ("layout/item_channel_0".equals(tag)) {
            return new ItemChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOURCE: {
          if ("layout/item_source_0".equals(tag)) {
            return new ItemSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_source is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHDIALOG: {
          if ("layout/search_dialog_0".equals(tag)) {
            return new SearchDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHDIALOG2: {
          if ("layout/search_dialog2_0".equals(tag)) {
            return new SearchDialog2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_dialog2 is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGABOUT: {
          if ("layout/setting_about_0".equals(tag)) {
            return new SettingAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_about is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGAPP: {
          if ("layout/setting_app_0".equals(tag)) {
            return new SettingAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_app is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGDIALOG: {
          if ("layout/setting_dialog_0".equals(tag)) {
            return new SettingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSOURCESFRAGMENT: {
          if ("layout/setting_sources_fragment_0".equals(tag)) {
            return new SettingSourcesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_sources_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the lookup table, since every handled case
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a handled layout only the first view's tag is checked for null; no case builds a
      // binding from several views, so this method returns null whenever it does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, so 0 is the single not-found value.
    if (tag == null) {
      return 0;
    }
    // Unboxing a null Integer would throw, hence the explicit check before returning the int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 12, so unknown BR ids come back as null
    // rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry; each call returns a new list holding a new base
    // adapters mapper instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds BR id-to-name pairs matching the constants in BR; as a nested static class its table
   * fills on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 covers ids 0 through 12.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "catAdapter");
      sKeys.put(2, "catId");
      sKeys.put(3, "catModel");
      sKeys.put(4, "chAdapter");
      sKeys.put(5, "chId");
      sKeys.put(6, "clickListener");
      sKeys.put(7, "modelChannel");
      sKeys.put(8, "modelSource");
      sKeys.put(9, "position");
      sKeys.put(10, "searchAdapter");
      sKeys.put(11, "searchAdapter2");
      sKeys.put(12, "sourcesAdapter");
    }
  }

  /**
   * Reverses the tag check in getDataBinder: each key is the exact tag string accepted there, and
   * each value the layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a LAYOUT_ constant; filled on
   * the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/custom_control_0", R.layout.custom_control);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_category_dummy_0", R.layout.item_category_dummy);
      sKeys.put("layout/item_channel_0", R.layout.item_channel);
      sKeys.put("layout/item_source_0", R.layout.item_source);
      sKeys.put("layout/search_dialog_0", R.layout.search_dialog);
      sKeys.put("layout/search_dialog2_0", R.layout.search_dialog2);
      sKeys.put("layout/setting_about_0", R.layout.setting_about);
      sKeys.put("layout/setting_app_0", R.layout.setting_app);
      sKeys.put("layout/setting_dialog_0", R.layout.setting_dialog);
      sKeys.put("layout/setting_sources_fragment_0", R.layout.setting_sources_fragment);
    }
  }
}
