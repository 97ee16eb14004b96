/*
 * Maps data-binding layouts to their binding classes for androidx data binding. The single-view
 * getDataBinder turns the layout id into its resource entry name, looks that name up in
 * LayoutBindingMap and builds the named class by reflection. The multi-view variant, getLayoutId
 * and convertBrIdToString answer from small fixed tables. collectDependencies adds the base
 * adapters mapper so the library consults it too.
 */
package net.evmedor.androidbaseconfig;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Created empty; while it stays empty, get returns the default 0 for every layout, so the tag
   * checks below do not throw.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> dependency = new ArrayList<DataBinderMapper>(1);
    // The list is sized for its one entry, the library's base adapters mapper.
    dependency.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return dependency;
  }

  @Override
  public String convertBrIdToString(int  id){

    // Gives "_all" for id 0 and null for any id not in nameById.
    return IdNameMap.nameById.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent c, View v, int lid) {
    // check tag correctness
        if (tagRequiredIds.get(lid) > 0) {
          // For a layout with a non-zero entry, an untagged root view is rejected with a
          // RuntimeException.
          if (v.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
        }
    // getResourceEntryName drops the package and type, so R.layout.activity_login becomes
    // "activity_login", which maps to "app.databinding.LoginBindingImpl"; a layout absent from the
    // map yields a null binding rather than an error.
    String bindingClass = LayoutBindingMap.bindingByLayout.get(v.getResources().getResourceEntryName(lid));
    return bindingClass == null ? null : newBinding(bindingClass, c, v);
  }

  /**
   * The binding classes come in with the screens that use them, so each is looked up by name when
   * its layout is first bound.
   */
  private static ViewDataBinding newBinding(String bindingClass, DataBindingComponent c, View v) {
    try {
      // The class needs a public constructor taking a DataBindingComponent and a View, in that
      // order; that is the only signature tried.
      return (ViewDataBinding) Class.forName(bindingClass)
          .getConstructor(DataBindingComponent.class, View.class).newInstance(c, v);
    } catch (InvocationTargetException e) {
      // A runtime exception thrown by the constructor is rethrown as is, so callers see the real
      // failure; any other cause is wrapped in a RuntimeException.
      if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
      throw new RuntimeException(e.getCause());
    } catch (ReflectiveOperationException e) {
      // A class or constructor that cannot be found or instantiated surfaces as
      // IllegalStateException naming the class.
      throw new IllegalStateException("no binding class " + bindingClass, e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent c, View[] vs, int lid) {
    // A null or empty array gives null before the tag check, which reads only the first view.
    if (vs == null || vs.length == 0) return null;

    if (tagRequiredIds.get(lid) > 0) {
      if (vs[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }

    // Past the tag check this variant builds nothing and returns null for every input.
    return null;
  }

  @Override public int getLayoutId(String name) {
    if (name == null) {
      // A null name gives 0, the same result as an unknown name.
      return 0;
    }
    // idByName starts empty, and while it is empty every name gives null here, so the method
    // returns 0.
    Integer result = NameIdMap.idByName.get(name);
    return (result != null) ? result : 0;
  }

  /**
   * Each data-binding layout of the app and the binding class made for it.
   */
  public static class LayoutBindingMap {
    /**
     * Keys are layout resource entry names and values are fully qualified class names for
     * Class.forName; the 77 entries below match the initial capacity.
     */
    public final static HashMap<String, String> bindingByLayout = new HashMap<String, String>(77);
    static {
      // Binding class names often differ from their layout names, so a new layout must be listed
      // with its exact class name for getDataBinder to find it.
      bindingByLayout.put("activity_about", "app.databinding.AboutBinding");
      bindingByLayout.put("activity_accounting_budget", "app.databinding.ToolbarTabPagerBinding");
      bindingByLayout.put("activity_accounting_category", "app.databinding.ViewPagerTabsBinding");
      bindingByLayout.put("activity_accounting_history", "app.databinding.ToolbarTabPagerBinding2");
      bindingByLayout.put("activity_accounting_statistics", "app.databinding.ViewPagerTabBinding");
      bindingByLayout.put("activity_category_statistics", "app.databinding.ActivityLedgerListBindingImpl");
      bindingByLayout.put("activity_change_phone", "app.databinding.PhoneVerifyBinding");
      bindingByLayout.put("activity_change_psw", "app.databinding.ChangePasswordBinding");
      bindingByLayout.put("activity_clock_create", "app.databinding.NoteEditBinding");
      bindingByLayout.put("activity_clock_detail", "app.databinding.StatisticsBinding2");
      bindingByLayout.put("activity_clock_detail_n", "app.databinding.ClockStatisticsBinding");
      bindingByLayout.put("activity_clock_list", "app.databinding.ToolbarTabPagerBinding3");
      bindingByLayout.put("activity_clock_statistics", "app.databinding.CalendarTabsBinding");
      bindingByLayout.put("activity_clock_template", "app.databinding.TabPagerBinding");
      bindingByLayout.put("activity_create", "app.databinding.NoteEditorBinding");
      bindingByLayout.put("activity_create_accounting", "app.databinding.CalculatorKeyboardBinding");
      bindingByLayout.put("activity_data_update", "app.databinding.UpdateFailToolbarBinding");
      bindingByLayout.put("activity_forget_psw", "app.databinding.ForgetPswBinding");
      bindingByLayout.put("activity_history_note", "app.databinding.VipInfoBinding");
      bindingByLayout.put("activity_ledger_list", "app.databinding.ToolbarRecyclerBinding");
      bindingByLayout.put("activity_ledger_manager", "app.databinding.AccountBookBinding");
      bindingByLayout.put("activity_login", "app.databinding.LoginBindingImpl");
      bindingByLayout.put("activity_main", "app.databinding.MainBinding2");
      bindingByLayout.put("activity_my_resource", "app.databinding.ActivityTabbedDeleteBinding");
      bindingByLayout.put("activity_personal_info", "app.databinding.UserInfoBinding");
      bindingByLayout.put("activity_pic_select", "app.databinding.PicSelectorBinding");
      bindingByLayout.put("activity_pic_select_to_scan", "app.databinding.PicSelectToScanBinding");
      bindingByLayout.put("activity_pic_show", "app.databinding.ViewPagerLayoutBinding");
      bindingByLayout.put("activity_question", "app.databinding.FeedbackBinding");
      bindingByLayout.put("activity_register", "app.databinding.FastRegisterBinding");
      bindingByLayout.put("activity_search", "app.databinding.SingleFrameBinding");
      bindingByLayout.put("activity_setting", "app.databinding.NotifySettingBinding");
      bindingByLayout.put("activity_start", "app.databinding.FrameContainerBinding");
      bindingByLayout.put("activity_template", "app.databinding.RefreshListBinding3");
      bindingByLayout.put("activity_template_preview", "app.databinding.SummaryWebBindingImpl");
      bindingByLayout.put("activity_third_login", "app.databinding.ToolbarLayoutBinding");
      bindingByLayout.put("activity_unregister", "app.databinding.ToolbarLayoutBinding2");
      bindingByLayout.put("activity_vip_order_list", "app.databinding.TabbedPagerBinding");
      bindingByLayout.put("activity_webview", "app.databinding.WebPageBinding");
      bindingByLayout.put("activity_webview_for_html", "app.databinding.WebViewBinding");
      bindingByLayout.put("aty_clock", "app.databinding.FragmentContainerBinding");
      bindingByLayout.put("aty_search_accounting", "app.databinding.AccountingListBinding");
      bindingByLayout.put("dialog_picker", "app.databinding.ChoiceDialogBinding");
      bindingByLayout.put("fragment_accounting_budget", "app.databinding.FragmentLedgerBinding");
      bindingByLayout.put("fragment_accounting_category", "app.databinding.NoDataListBinding2");
      bindingByLayout.put("fragment_accounting_history", "app.databinding.LedgerStatisticsBinding");
      bindingByLayout.put("fragment_accounting_statistics", "app.databinding.StatisticsBinding");
      bindingByLayout.put("fragment_clock", "app.databinding.HomeCalendarBinding");
      bindingByLayout.put("fragment_clock_data", "app.databinding.RefreshListBinding");
      bindingByLayout.put("fragment_clock_list_data", "app.databinding.RecyclerRefreshBinding");
      bindingByLayout.put("fragment_clock_template_data", "app.databinding.NoDataListBinding");
      bindingByLayout.put("fragment_home", "app.databinding.CalendarFragmentBinding");
      bindingByLayout.put("fragment_mine", "app.databinding.HomeMenuBinding");
      bindingByLayout.put("fragment_note", "app.databinding.BuildPlanBinding");
      bindingByLayout.put("fragment_note_dustbin", "app.databinding.TrashBindingImpl");
      bindingByLayout.put("fragment_note_sub", "app.databinding.RecordListBinding");
      bindingByLayout.put("fragment_pic", "app.databinding.MediaPreviewBinding");
      bindingByLayout.put("fragment_resource", "app.databinding.OrderListBinding");
      bindingByLayout.put("fragment_search", "app.databinding.SearchTabsBinding2");
      bindingByLayout.put("fragment_search_todo", "app.databinding.SearchTabsBinding");
      bindingByLayout.put("fragment_statistics", "app.databinding.StatisticsListBinding");
      bindingByLayout.put("fragment_third_login_first", "app.databinding.LoginBinding");
      bindingByLayout.put("fragment_third_login_second", "app.databinding.ThirdLoginSecondBinding");
      bindingByLayout.put("fragment_todo", "app.databinding.SearchBinding");
      bindingByLayout.put("fragment_todo_data", "app.databinding.RefreshListBinding2");
      bindingByLayout.put("fragment_todo_dustbin", "app.databinding.TrashBinding");
      bindingByLayout.put("fragment_todo_sub", "app.databinding.OrderBinding");
      bindingByLayout.put("fragment_unregister_commit", "app.databinding.AgreementBindingImpl");
      bindingByLayout.put("fragment_unregister_notice", "app.databinding.UnregisterBinding");
      bindingByLayout.put("fragment_unregister_phone", "app.databinding.InfoEditBinding");
      bindingByLayout.put("fragment_unregister_reason", "app.databinding.FeedbackBinding2");
      bindingByLayout.put("fragment_vip_order_list", "app.databinding.RefreshListBinding4");
      bindingByLayout.put("frg_accounting", "app.databinding.BudgetOverviewBinding");
      bindingByLayout.put("layout_single_rcv", "app.databinding.RecyclerNoDataBinding");
      bindingByLayout.put("popup_accounting_detail", "app.databinding.LedgerDetailBinding");
      bindingByLayout.put("popup_search_accounting", "app.databinding.SheetDialogBinding");
      bindingByLayout.put("popup_todo_remind_list", "app.databinding.ClockTodoBinding");
    }
  }

  public static class NameIdMap {
    public final static HashMap<String , Integer> idByName = new HashMap<String , Integer>(0);
  }
    public static class IdNameMap {
        public final static SparseArray<String> nameById = new SparseArray<String>(1);
        static {
            // Id 0 is data binding's "_all" id, which stands for every bindable property.
            nameById.put(0, "_all");
        }
    }
}
