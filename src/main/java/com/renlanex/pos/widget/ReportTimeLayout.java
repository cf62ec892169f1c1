/*
 * Provides a report filter bar with preset and hand-picked date ranges, a big/medium/small class
 * switch and a category picker, whose current choices sit in the public fields startTime, endTime,
 * currentClass and selectCategory. Each tap in onViewClicked first updates those fields and the
 * highlighted buttons, then calls the matching listener, so the listener can read the fields
 * straight away. setType decides which of the class row and category row is visible and does not
 * touch the date row or print button. Start and end are shown as dates only, so their time of day
 * is carried along but never displayed.
 */
package com.renlanex.pos.widget;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renlanex.ListenerUtils;
import com.renlanex.pos.R;
import com.renlanex.pos.constant.ChooseTimeType;
import com.renlanex.pos.database.entity.sku.Category;
import com.renlanex.pos.databinding.LayoutReportTimeBinding;
import com.renlanex.pos.ui.inventory.dialog.ChooseInventoryCategoryDialog;

import org.joda.time.DateTime;

public class ReportTimeLayout extends LinearLayout {
  /**
   * Class values 1 to 3 line up with setClassBtnColor's loop, which maps class n to the n-th
   * button (views[n - 1]).
   */
  public static final int CLASS_BIG = 1, CLASS_MEDIUM = 2, CLASS_SMALL = 3;
  //报表类型
  public static final int TYPE_STANDARD = 0;//标准
  public static final int TYPE_CATEGORY = 1;//按类别
  public static final int TYPE_CLASS = 2;//按大中小分类
  private LayoutReportTimeBinding b;
  /**
   * Written only by setClassBtnColor, so it holds the last tapped class button; starts at
   * CLASS_BIG.
   */
  public int currentClass = CLASS_BIG;//当前大中小分类
  /**
   * null stands for all categories, matching the "全部类别" label set in the constructor and in the
   * category callback.
   */
  public Category selectCategory = null;//选中的分类
  /**
   * Both start at the present moment, so the first range shows today's date on both ends.
   */
  public long startTime = new DateTime().getMillis(), endTime = System.currentTimeMillis();
  private Context context;
  private ClassListener classListener;
  private CategoryListener categoryListener;
  private PrintListener printListener;
  private ClickListener clickListener;

  public ReportTimeLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    // Inflated with attachToRoot true, so the layout's views become children of this LinearLayout;
    // every other member reaches them through b.
    b = LayoutReportTimeBinding.inflate(LayoutInflater.from(context), this, true);
    b.categoryText.setText("全部类别");
    setTime();
    setTypeBtnColor(ChooseTimeType.REPORT_TODAY);//默认为当天时间
    // One handler serves all fourteen clickable views and branches on the view id in
    // onViewClicked.
    ListenerUtils.setClickListener(this::onViewClicked,
        b.timeTodayText,
        b.timeYesterdayText,
        b.time3DaysText,
        b.timeWeekText,
        b.timeLastWeekText,
        b.timeMonthText,
        b.timeLastMonthText,
        b.timeStartText,
        b.timeEndText,
        b.bigClassText, b.mediumClassText, b.smallClassText,
        b.printBtn,
        b.categoryText
    );
  }

  /**
   * Formats both bounds as yyyy-MM-dd in the default time zone; call it after any change to
   * startTime or endTime so the labels follow.
   */
  public void setTime() {
    b.timeStartText.setText(new DateTime(startTime).toString("yyyy-MM-dd"));
    b.timeEndText.setText(new DateTime(endTime).toString("yyyy-MM-dd"));
  }

  //大中小分类
  public void setClassListener(ClassListener classListener) {
    this.classListener = classListener;
  }

  //类别
  public void setCategoryListener(CategoryListener categoryListener) {
    this.categoryListener = categoryListener;
  }

  //打印
  public void setPrintListener(PrintListener printListener) {
    this.printListener = printListener;
  }

  //点击时间范围
  public void setClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setPrintVisible(boolean show) {
    // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when printing
    // is hidden.
    b.printBtn.setVisibility(show ? VISIBLE : INVISIBLE);
  }

  public void setType(int type) {
    // Any value other than the three TYPE_ constants leaves visibility as it was.
    if (type == TYPE_STANDARD) {
      b.classLayout.setVisibility(GONE);
      b.categoryLayout.setVisibility(GONE);
    } else if (type == TYPE_CATEGORY) {
      b.categoryLayout.setVisibility(VISIBLE);
      b.classLayout.setVisibility(GONE);
    } else if (type == TYPE_CLASS) {
      b.categoryLayout.setVisibility(GONE);
      b.classLayout.setVisibility(VISIBLE);
    }
  }

  @SuppressLint("NonConstantResourceId")
  public void onViewClicked(View view) {
    // Time presets share one order: set both bounds, refresh the labels, move the highlight, then
    // call clickListener, which is called without a null check and so must be set before these
    // buttons are tapped.
    switch (view.getId()) {
      case R.id.timeTodayText://今天
        startTime = new DateTime().getMillis();
        endTime = System.currentTimeMillis();
        setTime();
        setTypeBtnColor(ChooseTimeType.REPORT_TODAY);
        clickListener.setTime();
        break;
      case R.id.timeYesterdayText://昨天
        // Both bounds are the current moment one day back, so both labels show yesterday's date.
        startTime = new DateTime().minusDays(1).getMillis();
        endTime = new DateTime().minusDays(1).getMillis();
        setTime();
        setTypeBtnColor(ChooseTimeType.REPORT_YESTERDAY);
        clickListener.setTime();
        break;
      case R.id.time3DaysText://近3天
        // Three days back from now, e.g. on the 10th the start label reads the 7th.
        startTime = new DateTime().minusDays(3).getMillis();
        endTime = System.currentTimeMillis();
        setTime();
        setTypeBtnColor(ChooseTimeType.REPORT_THREE_DAY);
        clickListener.setTime();
        break;
      case R.id.timeWeekText://本周
        // In Joda's ISO calendar the minimum day of week is Monday; the current time of day is
        // kept.
        startTime = new DateTime().dayOfWeek().withMinimumValue().getMillis();
        endTime = System.currentTimeMillis();
        setTime();
        setTypeBtnColor(ChooseTimeType.REPORT_WEEK);
        clickListener.setTime();
        break;
      case R.id.timeLastWeekText://上周
        // Monday and Sunday of the previous week, each at the current time of day.
        startTime = new DateTime().minusWeeks(1).dayOfWeek().withMinimumValue().getMillis();
        endTime = new DateTime().minusWeeks(1).dayOfWeek().withMaximumValue().getMillis();
        setTime();
        setTypeBtnColor(ChooseTimeType.REPORT_LAST_WEEK);
        clickListener.setTime();
        break;
      case R.id.timeMonthText://本月
        startTime = new DateTime().dayOfMonth().withMinimumValue().getMillis();
        endTime = System.currentTimeMillis();
        setTime();
        setTypeBtnColor(ChooseTimeType.REPORT_MONTH);
        clickListener.setTime();
        break;
      case R.id.timeLastMonthText://上月
        // From the 1st to the last day of the previous month, e.g. on 15 March this gives 1
        // February to 28 or 29 February.
        startTime = new DateTime().minusMonths(1).dayOfMonth().withMinimumValue().getMillis();
        endTime = new DateTime().minusMonths(1).dayOfMonth().withMaximumValue().getMillis();
        setTime();
        setTypeBtnColor(ChooseTimeType.REPORT_LAST_MONTH);
        clickListener.setTime();
        break;
      case R.id.timeStartText://开始时间
        // DatePickerDialog counts months from 0 while Joda counts from 1, hence -1 when opening
        // and +1 in the callback; e.g. March opens as 2, comes back as 2 and is stored as month 3.
        // withDate keeps the old time of day.
        DateTime startDateTime = new DateTime(startTime);
        new DatePickerDialog(context, (view1, year, monthOfYear, dayOfMonth) -> {
          startTime = startDateTime.withDate(year, monthOfYear + 1, dayOfMonth).getMillis();
          setTime();
          // Picking either bound clears all preset highlights (index 7).
          setTypeBtnColor(ChooseTimeType.REPORT_OTHER);
          clickListener.setTime();
        }, startDateTime.getYear(), startDateTime.getMonthOfYear() - 1, startDateTime.getDayOfMonth()).show();
        break;
      case R.id.timeEndText://结束时间
        // Same month shift as for the start bound; the end is set on its own, apart from
        // startTime.
        DateTime endDateTime = new DateTime(endTime);
        new DatePickerDialog(context, (view12, year, monthOfYear, dayOfMonth) -> {
          endTime = endDateTime.withDate(year, monthOfYear + 1, dayOfMonth).getMillis();
          setTime();
          setTypeBtnColor(ChooseTimeType.REPORT_OTHER);
          clickListener.setTime();
        }, endDateTime.getYear(), endDateTime.getMonthOfYear() - 1, endDateTime.getDayOfMonth()).show();
        break;
      case R.id.bigClassText:
        // Class buttons store the choice through setClassBtnColor before notifying, so the
        // listener already sees the new currentClass.
        setClassBtnColor(CLASS_BIG);
        if (classListener != null) {
          classListener.setClass();
        }
        break;
      case R.id.mediumClassText:
        setClassBtnColor(CLASS_MEDIUM);
        if (classListener != null) {
          classListener.setClass();
        }
        break;
      case R.id.smallClassText:
        setClassBtnColor(CLASS_SMALL);
        if (classListener != null) {
          classListener.setClass();
        }
        break;
      case R.id.categoryText:
        // The dialog is given the current selection; a null result is shown as all categories and
        // stored before categoryListener runs.
        new ChooseInventoryCategoryDialog(context, selectCategory, it -> {
          b.categoryText.setText(it == null ? "全部类别" : it.name);
          selectCategory = it;
          if (categoryListener != null) {
            categoryListener.setCategory();
          }
        }).show();
        break;
      case R.id.printBtn:
        if (printListener != null) {
          printListener.print();
        }
        break;
    }
  }

  /**
   * Highlights the button for newClass green with white text and resets the others to the outlined
   * style; a value outside 1 to 3 clears all three and is still stored in currentClass.
   */
  private void setClassBtnColor(int newClass) {
    currentClass = newClass;
    TextView[] views = new TextView[]{b.bigClassText, b.mediumClassText, b.smallClassText};
    for (int i = 1; i < 4; i++) {
      if (i == newClass) {
        views[i - 1].setBackgroundResource(R.drawable.square_green);
        views[i - 1].setTextColor(ContextCompat.getColor(context, android.R.color.white));
      } else {
        views[i - 1].setBackgroundResource(R.drawable.square_white_stoke);
        views[i - 1].setTextColor(ContextCompat.getColor(context, R.color.colorText));
      }
    }
  }

  /**
   * index is a position in views, so the order here must match the ChooseTimeType values passed
   * from onViewClicked; besides REPORT_OTHER, any index outside 0 to 6 also leaves every button
   * unhighlighted.
   */
  private void setTypeBtnColor(int index) {
    TextView[] views = new TextView[]{b.timeTodayText, b.timeYesterdayText, b.time3DaysText, b.timeWeekText, b.timeLastWeekText, b.timeMonthText, b.timeLastMonthText};
    for (int i = 0; i < 7; i++) {
      if (index == ChooseTimeType.REPORT_OTHER) {
        views[i].setBackgroundResource(R.drawable.square_white_stoke);
        views[i].setTextColor(ContextCompat.getColor(context, R.color.colorText));
      } else if (i == index) {
        views[i].setBackgroundResource(R.drawable.square_green);
        views[i].setTextColor(ContextCompat.getColor(context, android.R.color.white));
      } else {
        views[i].setBackgroundResource(R.drawable.square_white_stoke);
        views[i].setTextColor(ContextCompat.getColor(context, R.color.colorText));
      }
    }
  }

  /**
   * These callbacks carry no arguments; implementers read the layout's public fields for the new
   * state.
   */
  public interface CategoryListener {
    void setCategory();
  }

  public interface ClassListener {
    void setClass();
  }

  public interface ClickListener {
    void setTime();
  }

  public interface PrintListener {
    void print();
  }
}
