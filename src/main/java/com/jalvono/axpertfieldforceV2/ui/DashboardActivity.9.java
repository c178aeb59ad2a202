package com.jalvono.axpertfieldforceV2.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.dal.TrnMenuIcon;
import com.jalvono.axpertfieldforceV2.model.DashMenuViewModel;
import com.jalvono.axpertfieldforceV2.model.Menumodel;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.NetworkUtils;
import com.jalvono.axpertfieldforceV2.utils.NotificationBadge;
import com.jalvono.axpertfieldforceV2.utils.autofittext.AutofitHelper;
import com.jalvono.axpertfieldforceV2.utils.mpchart.ChartItem;
import com.github.rubensousa.floatingtoolbar.FloatingToolbar;
import java.util.ArrayList;
import java.util.List;

public class DashboardActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, Toolbar.OnMenuItemClickListener, FloatingToolbar.MorphListener {

    /**
     * Masking out the size bucket and comparing with >= makes both LARGE and XLARGE screens count
     * as tablets.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

  public class MenuPopupAdapter extends ArrayAdapter<String> {
    ArrayList<String> arrayList=new ArrayList<>();
    String menutype="";
    String selectedType="";
    /**
     * selType filters menulist by structure type ("S", "I" or "ch"), and defType chooses between
     * notification and menu rows.
     */
    public MenuPopupAdapter(@NonNull Context context, int textViewResourceId, String selType, ArrayList<String> objects,String defType) {
      super(context, textViewResourceId,objects);
      arrayList=objects;
      menutype=defType;
      selectedType=selType;
    }

    @Override
    public int getCount() {
      return super.getCount();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public View getView(final int position, View convertView, ViewGroup parent) {
      LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // A new row view is inflated on every call, so enabled and grey states never carry over from
      // a recycled row.
      View v = inflater.inflate(R.layout.activity_popup_item, null);
      TextView txtVw_popup_title=v.findViewById(R.id.txtVw_popup_title);
      ImageView imageView = (ImageView) v
              .findViewById(R.id.imgvw_popup);
      NotificationBadge badge=(NotificationBadge)v.findViewById(R.id.badge);

      // "notfy" shows a count badge per status, "default" looks up menu structures, and any other
      // type just hides the badge. Only All, Pending and Completed get notification icons.
      if(menutype.equalsIgnoreCase("notfy")){
        String value=arrayList.get(position);
        System.out.println("BadgeItemValue notfy: "+value);
        int   mcount = loadCountOfNotifications(value);
        badge.setVisibility(View.VISIBLE);
        badge.setNumber(mcount);

        if(value.equalsIgnoreCase("All")) {
          imageView.setImageDrawable(getResources().getDrawable(R.drawable.fab_all));
          imageView.setColorFilter(getResources().getColor(R.color.colorBlack));
          imageView.setBackgroundColor(Color.TRANSPARENT);
        }else if(value.equalsIgnoreCase("Pending")) {
          imageView.setImageDrawable(getResources().getDrawable(R.drawable.fab_pending));
          imageView.setColorFilter(getResources().getColor(R.color.colorBlack));
          imageView.setBackgroundColor(Color.TRANSPARENT);
        }else if(value.equalsIgnoreCase("Completed")) {
          imageView.setImageDrawable(getResources().getDrawable(R.drawable.fab_completed));
          imageView.setColorFilter(getResources().getColor(R.color.colorBlack));
          imageView.setBackgroundColor(Color.TRANSPARENT);
        }
      }else if(menutype.equalsIgnoreCase("default")){
        badge.setVisibility(View.INVISIBLE);
        // Captions and structure types match case-insensitively. If several entries match, each
        // one re-binds the same ImageView and the last match wins.
        for(int k=0;k<menulist.size();k++){
          if((arrayList.get(position)).equalsIgnoreCase(menulist.get(k).getMenu_caption())
                  && selectedType.equalsIgnoreCase(menulist.get(k).getStruct_type())){

            String listMenuRecId=(menulist.get(k).getAxmpagehdrid());
            String listStructName=(menulist.get(k).getSname());
            String listStructType=(menulist.get(k).getStruct_type());
            String listStructCaptiom=(menulist.get(k).getMenu_caption());
            String listStructOffline=(menulist.get(k).getOfflinetstruct());
            System.out.println("listStructCaptiom:: "+listStructCaptiom+" :listStructOffline:"+listStructOffline);
            TrnMenuIcon menuIconAdapt=new TrnMenuIcon(DashboardActivity.this);
            menuIconAdapt.open();
            Cursor rIdCursor=menuIconAdapt.fetchByRecordId(listMenuRecId);
            System.out.println("fetchByRecordIdCount::  "+rIdCursor.getCount());
            String listImageName="";
            String listImageData="";
            // Only the last cursor row's name and data survive this loop. With no rows both stay
            // empty, so the default drawable is used below.
            if(rIdCursor.getCount()>0){
              for (int i=0; i<rIdCursor.getCount(); i++) {
                rIdCursor.moveToPosition(i);
                listImageName = rIdCursor.getString(rIdCursor.getColumnIndex("ImageName"));
                listImageData = rIdCursor.getString(rIdCursor.getColumnIndex("ImageData"));
                System.out.println("menuIconAdapterlist :: "+listImageName+"  listImageData:: "+listImageData.length());
              }
            }


            TrnMenuIcon.close();

            if (selectedType.equalsIgnoreCase("S")) {
              if(listImageName.length()>0 && listImageData.length()>0){
                Bitmap finalBimap= CommonUtils.convertBase64ToBitmap(listImageData);
                imageView.setImageBitmap(finalBimap);
                imageView.setBackgroundColor(Color.TRANSPARENT);
              }else{
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.form));
                imageView.setColorFilter(getResources().getColor(R.color.colorBlack));
                imageView.setBackgroundColor(Color.TRANSPARENT);
              }
              // This check runs after the icon is set because it replaces the colour filter with
              // grey. Without network, only structures flagged "T" stay enabled.
              if(!NetworkUtils.isNetworkAvailable(DashboardActivity.this)&&!(listStructOffline.equalsIgnoreCase("T"))) {
                txtVw_popup_title.setEnabled(false);
                imageView.setEnabled(false);
                imageView.setColorFilter(getResources().getColor(R.color.lightGrey));
              }


            } else if (selectedType.equalsIgnoreCase("I")) {
              if(listImageName.length()>0 && listImageData.length()>0){
                Bitmap finalBimap= CommonUtils.convertBase64ToBitmap(listImageData);
                imageView.setImageBitmap(finalBimap);
                imageView.setBackgroundColor(Color.TRANSPARENT);
              }else{
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.report));
                imageView.setColorFilter(getResources().getColor(R.color.colorBlack));
                imageView.setBackgroundColor(Color.TRANSPARENT);
              }
              if(!NetworkUtils.isNetworkAvailable(DashboardActivity.this)&&!(listStructOffline.equalsIgnoreCase("T"))) {
                txtVw_popup_title.setEnabled(false);
                imageView.setEnabled(false);
                imageView.setColorFilter(getResources().getColor(R.color.lightGrey));
              }

            } else if (selectedType.equalsIgnoreCase("ch")) {
              if(listImageName.length()>0 && listImageData.length()>0){
                Bitmap finalBimap= CommonUtils.convertBase64ToBitmap(listImageData);
                imageView.setImageBitmap(finalBimap);
                imageView.setBackgroundColor(Color.TRANSPARENT);
              }else{
                String chart_type="";
                // The chart kind comes from the first "ch" entry whose caption matches this row.
                String caption = getItem(position);
                for(int i=0;i<menulist.size();i++){
                  if(menulist.get(i).getStruct_type().equalsIgnoreCase("ch")&& menulist.get(i).getMenu_caption().equalsIgnoreCase(caption)){
                    chart_type=menulist.get(i).getChart_type();
                    break;
                  }
                }
                // Unlike the other comparisons, this switch is case-sensitive. An unmatched kind
                // keeps the layout's own image. "halfpie" reuses the pie drawable.
                switch (chart_type) {
                  case "pie":
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.pie_chart));
                    break;
                  case "bar":
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.bar_chart));
                    break;
                  case "hbar":
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.hb_chart));
                    break;
                  case "donut":
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.donut_chart));
                    break;
                  case "line":
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.line_chart));
                    break;
                  case "halfpie":
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.pie_chart));
                    break;
                  default:
                    System.out.println("Invalid grade");
                    break;
                }
                imageView.setBackgroundColor(Color.TRANSPARENT);
              }
              if(!NetworkUtils.isNetworkAvailable(DashboardActivity.this)&&!(listStructOffline.equalsIgnoreCase("T"))) {
                txtVw_popup_title.setEnabled(false);
                imageView.setEnabled(false);
                imageView.setColorFilter(getResources().getColor(R.color.lightGrey));
              }

            }
          }
        }
      }else{
        badge.setVisibility(View.INVISIBLE);
      }
      // The title is set from the adapter item in every branch, including ones that set no icon.
      String text = getItem(position);
      System.out.println("textvalue : "+text);
      txtVw_popup_title.setText(text);

      return v;

    }


}

  /**
   * Both popup and grid adapters read this list when they bind a row, so changes show on the next
   * redraw.
   */
  ArrayList<Menumodel> menulist=new ArrayList<>();


  /* new grid flow start*/

  public class MenuGridViewAdapter extends  ArrayAdapter{
    /**
     * Width and height are worked out once in the constructor, so a rotation needs a new adapter
     * to resize tiles.
     */
    ArrayList<DashMenuViewModel> m_list=new ArrayList<>();
    int width;
    int height;
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public MenuGridViewAdapter(@NonNull Context context, int textViewResourceId, ArrayList<DashMenuViewModel> objects) {
      super(context, textViewResourceId,objects);
      m_list=objects;

      setWidthHeight_resolution();

    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void setWidthHeight_resolution(){

      width=getContext().getResources().getDisplayMetrics().widthPixels;
      height=getContext().getResources().getDisplayMetrics().heightPixels;
      // The tablet choice comes from the R.bool.isTablet resource, not from the static isTablet
      // method above.
      boolean tabletSize = getResources().getBoolean(R.bool.isTablet);

      if(tabletSize) { //is a tablet
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
          // Tablet landscape tiles are a third of the screen width minus 350px, with a floor of
          // 250px and a square shape. For example, 2560px gives 2560/3 - 350 = 503px.
          width=(width/3)-350;
          if(width<250){
            width=250;
          }
          height=width;
        }else{
          // Tablet portrait tiles are half the width minus 300px, floored at 250px. For example,
          // 1600px gives 1600/2 - 300 = 500px.
          width=(width/2)-300;
          if(width<250){
            width=250;
          }
          height=width;

        }



      } else { //is a phone
        width=getContext().getResources().getDisplayMetrics().widthPixels;
        // Phone tiles are a third of the width minus 100px, with no floor. For example, 1080px
        // gives 1080/3 - 100 = 260px.
        width=((width/3)-100);
        height=width;
      }

    }

    @Override
    public int getCount() {
      return super.getCount();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public View getView(int position, View convertView, ViewGroup parent) {
      // If no menulist entry matches this structure name and type, offlineStruct stays empty and
      // the tile counts as online-only.
      String offlineStruct="";
      String structID=m_list.get(position).getMenuStructID();
      String m_type=m_list.get(position).getMenuType();
      for(int i=0;i<menulist.size();i++){
        if(structID.equalsIgnoreCase(menulist.get(i).getSname()) && m_type.equalsIgnoreCase(menulist.get(i).getStruct_type()) ){
          offlineStruct=menulist.get(i).getOfflinetstruct();
          break;
        }
      }
      LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View v = inflater.inflate(R.layout.dashgrid_view_items, null);

      TextView textView =v.findViewById(R.id.textView_dashGrid);
      ImageView imageView=v.findViewById(R.id.imageView_dashgrid);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
      params.gravity = Gravity.CENTER;
      imageView.setLayoutParams(params);
      textView.setText(m_list.get(position).getMenuCap());
      textView.setTextSize(20);
      textView.setTextColor(Color.GRAY);

      // The typeface is loaded from assets again for every tile bound.
      Typeface face= Typeface.createFromAsset(getAssets(),"OpenSans-Regular.ttf");
      textView.setTypeface(face);
      AutofitHelper.create(textView);


      textView.setPadding(5,8,5,30);

      // An empty image string falls back to the form or report drawable. Other menu types keep the
      // layout's image but still get the black filter.
      if(!"".equals(m_list.get(position).getMenuImage())) {
        Bitmap finalBimap= CommonUtils.convertBase64ToBitmap(m_list.get(position).getMenuImage());
        imageView.setImageBitmap(finalBimap);
        imageView.setBackgroundColor(Color.TRANSPARENT);
      }else{
        if (m_list.get(position).getMenuType().equalsIgnoreCase("S")) {
          imageView.setImageDrawable(getResources().getDrawable(R.drawable.form));
        } else if (m_list.get(position).getMenuType().equalsIgnoreCase("I")) {
          imageView.setImageDrawable(getResources().getDrawable(R.drawable.report));
        }
        imageView.setColorFilter(getResources().getColor(R.color.colorBlack));
        imageView.setBackgroundColor(Color.TRANSPARENT);
      }
      // As in the popup, this runs last so the grey filter overrides the icon tint whenever the
      // device is offline and the structure is not flagged "T".
      if(!NetworkUtils.isNetworkAvailable(DashboardActivity.this)&&!(offlineStruct.equalsIgnoreCase("T"))) {
        imageView.setEnabled(false);
        textView.setEnabled(false);
        imageView.setColorFilter(getResources().getColor(R.color.lightGrey));
      }

      return v;

    }
  }
  /* new grid flow end*/


  //Chart START
  private class ChartDataAdapter extends ArrayAdapter<ChartItem> {
    View rowview;
    public ChartDataAdapter(Context con, List<ChartItem> objects) {
      super(con, 0, objects);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Each ChartItem builds its own row view, which is how rows of different chart kinds share
      // one list.
      return getItem(position).getView(position, convertView, getContext());
    }

    @Override
    public int getItemViewType(int position) {
      // ListView requires each item type to fall in 0..getViewTypeCount()-1, so every ChartItem
      // type must be between 0 and 8.
      int getItemType=getItem(position).getItemType();
      System.out.println("getItemType : "+getItemType);
      return getItem(position).getItemType();
    }

    @Override
    public int getViewTypeCount() {


      int getCount=getCount();
      System.out.println("getItemTypegetCount: "+getCount);
      // The view type count is fixed at 9 whatever the item count is. It must stay at least one
      // more than the largest ChartItem type.
      return 9;
    }
  }
  //Chart END



}
