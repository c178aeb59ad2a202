package com.jalvono.axpertfieldforceV2.ui;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.model.MainReportViewModel;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.OnLoadMoreListener;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.drivemode.android.typeface.TypefaceHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Shows a report as a list of rows. A tapped row opens a detail view, beside the list on a tablet
 * in landscape and in its place otherwise.
 */
public class ReportActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    RecyclerView rv_report;
    TextView txtVw_report_empty;
    ScrollView sv_dtlReport;
    private ReportAdapter mAdapter;
    WebView wv_report;
    AppBarLayout appBar_reprt_pagination;
    String structName_str = "";
    String structName_caption = "";
    /**
     * "T", in any case, turns on paginated handling of row taps. Any other value, including the
     * empty default, finds the row by its row number.
     */
    String structbottompagination = "";
    /**
     * Full rows read by the detail view, indexed by positions from clickedPosition or
     * navigationpage.
     */
    ArrayList<LinkedHashMap<String, String>> iviewrowArraylist = new ArrayList<>();
    /**
     * Lowercase text to highlight in the rows. When it is empty, every row gets a zero-length span
     * and no visible highlight.
     */
    String searchString = "";
    /**
     * Row taps set these together with the view switch: search and pdf are on only for a tablet in
     * landscape.
     */
    boolean isParamAvailable = false, isSearchAvailable = false, ispdfAvailable = false, isDetailView = false, isSearchChange = false;

    /**
     * Binds report rows from studentList. Each row has four text columns, each with an optional
     * link, plus a letter badge. Tapping the row or its detail icon opens the detail view.
     */
    public class ReportAdapter extends RecyclerView.Adapter {

        ArrayList<MainReportViewModel> mModel;
        private List<MainReportViewModel> studentList;
        private OnLoadMoreListener onLoadMoreListener;
        private boolean loading;

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

            // Any holder that is not a ReportViewHolder is cast to ProgressViewHolder; a third
            // view type would fail that cast.
            if (holder instanceof ReportAdapter.ReportViewHolder) {

                // The position indexes studentList, the same list getItemCount reports, so it
                // stays in range.
                final MainReportViewModel singleStudent = studentList.get(position);

                ((ReportAdapter.ReportViewHolder) holder).tv_rprt_ptitle.setText(singleStudent.getReport_prmry_title());
                final String prmryTitle_hLink = singleStudent.getRprt_prmry_title_hLink();
                String prmryTitle_hLtype = singleStudent.getRprt_prmry_title_hLtype();
                final String prmryTitle_hLmap = singleStudent.getRprt_prmry_title_hLmap();
                singleStudent.getRprt_prmry_title_hLpop();
                final String rowNo = singleStudent.getReport_row_no();
                // The underline and click handler are added only when this column carries a link.
                if (prmryTitle_hLink != null && prmryTitle_hLink.length() > 0) {
                    ((ReportAdapter.ReportViewHolder) holder).tv_rprt_ptitle.setPaintFlags(((ReportAdapter.ReportViewHolder) holder).tv_rprt_ptitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    ((ReportAdapter.ReportViewHolder) holder).tv_rprt_ptitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The link string holds the target kind in its first character and the
                            // struct name in the rest, so "tabc" gives type "t" and name "abc".
                            // The length check at bind time keeps substring(0, 1) from failing on
                            // an empty link.
                            String hLinkStructType = prmryTitle_hLink.substring(0, 1);
                            String hLinkStructName = prmryTitle_hLink.substring(1);

                            String hLink_Report_Caption = "";
                            // Only menu entries of struct type "I" are searched for the caption,
                            // names are compared ignoring case, and the first match wins. With no
                            // match the caption stays empty.
                            for (int i = 0; i < Const.MENULIST.size(); i++) {

                                String sname = Const.MENULIST.get(i).getSname();
                                if (Const.MENULIST.get(i).getStruct_type().equalsIgnoreCase("I")) {
                                    if (sname.equalsIgnoreCase(hLinkStructName)) {
                                        hLink_Report_Caption = Const.MENULIST.get(i).getMenu_caption();
                                        break;
                                    }
                                }
                            }

                            System.out.println("splitedSteing :hLinkStructName :: " + hLinkStructType + "  hLinkStructName :: " + hLinkStructName + "  getReport_prmry_title:: " + singleStudent.getReport_prmry_title());

                            // The row number is turned into a list index at tap time, so the
                            // mapped values come from the row data as it stands when tapped, not
                            // when bound.
                            int positionByRowno = clickedPosition(rowNo);
                            HashMap mappedVal = getMappedValues(prmryTitle_hLmap, positionByRowno);

                            if (hLinkStructType.equalsIgnoreCase("t")) {
                                Intent intent = new Intent(ReportActivity.this, FormActivity.class);
                                intent.putExtra("structFrom", "report");
                                intent.putExtra("structName", hLinkStructName);
                                intent.putExtra("structHltype", prmryTitle_hLtype);
                                intent.putExtra("iviewName", structName_str);
                                // For the "mtdsp" form the row's primary title is sent as the
                                // selected id, whichever column held the link.
                                if (hLinkStructName.equalsIgnoreCase("mtdsp")) {
                                    intent.putExtra("selctdtedPoId", singleStudent.getReport_prmry_title());
                                }
                                intent.putExtra("iviewCaption", structName_caption);
                                intent.putExtra("hMapValues", mappedVal);
                                startActivity(intent);
                            } else if (hLinkStructType.equalsIgnoreCase("i")) {

                                // An "i" link opens no new screen class. It takes this activity's
                                // own launch intent, overwrites these extras and starts it again,
                                // so a fresh ReportActivity shows the linked report. Extras not
                                // overwritten here carry over from the current launch. A type
                                // character other than "t" or "i" does nothing on tap.
                                Intent intent = getIntent();
                                intent.putExtra("iViewFrom", "iview");
                                intent.putExtra("structName", hLinkStructName);
                                intent.putExtra("structHltype", prmryTitle_hLtype);
                                intent.putExtra("structHlMap", prmryTitle_hLmap);
                                intent.putExtra("structCaption", hLink_Report_Caption);
                                intent.putExtra("hMapParam", mappedVal);
                                startActivity(intent);
                            }
                        }
                    });
                }
                String secTitle_hLink = singleStudent.getRprt_sec_title_hLink();
                String secTitle_hLtype = singleStudent.getRprt_sec_title_hLtype();
                final String secTitle_hLmap = singleStudent.getRprt_sec_title_hLmap();
                singleStudent.getRprt_sec_title_hLpop();

                if (secTitle_hLink != null && secTitle_hLink.length() > 0) {
                    ((ReportAdapter.ReportViewHolder) holder).tv_rprt_stitle.setPaintFlags(((ReportAdapter.ReportViewHolder) holder).tv_rprt_stitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    ((ReportAdapter.ReportViewHolder) holder).tv_rprt_stitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String hLinkStructType = secTitle_hLink.substring(0, 1);
                            String hLinkStructName = secTitle_hLink.substring(1);

                            System.out.println("splitedSteing :hLinkStructName :: " + hLinkStructType + "  hLinkStructName :: " + hLinkStructName);

                            int positionByRowno = clickedPosition(rowNo);
                            HashMap mappedVal = getMappedValues(secTitle_hLmap, positionByRowno);

                            if (hLinkStructType.equalsIgnoreCase("t")) {
                                Intent intent = new Intent(ReportActivity.this, FormActivity.class);
                                intent.putExtra("structFrom", "report");
                                intent.putExtra("structName", hLinkStructName);
                                intent.putExtra("structHltype", secTitle_hLtype);
                                intent.putExtra("iviewName", structName_str);
                                // As with the primary title link, the primary title is sent here,
                                // not this column's own text.
                                if (hLinkStructName.equalsIgnoreCase("mtdsp")) {
                                    intent.putExtra("selctdtedPoId", singleStudent.getReport_prmry_title());
                                }
                                intent.putExtra("iviewCaption", structName_caption);
                                intent.putExtra("hMapValues", mappedVal);
                                startActivity(intent);
                            } else if (hLinkStructType.equalsIgnoreCase("i")) {

                                Intent intent = getIntent();
                                intent.putExtra("iViewFrom", "iview");
                                intent.putExtra("structName", hLinkStructName);
                                intent.putExtra("structHltype", secTitle_hLtype);
                                intent.putExtra("structHlMap", secTitle_hLmap);
                                // This column passes the struct name as the caption; no menu
                                // lookup is done for it.
                                intent.putExtra("structCaption", hLinkStructName);
                                intent.putExtra("hMapParam", mappedVal);
                                startActivity(intent);
                            }
                        }
                    });
                }

                String desc_hLink = singleStudent.getRprt_desc_hLink();
                String desc_hLtype = singleStudent.getRprt_desc_hLtype();
                final String desc_hLmap = singleStudent.getRprt_desc_hLmap();
                singleStudent.getRprt_desc_hLpop();

                if (desc_hLink != null && desc_hLink.length() > 0) {
                    ((ReportAdapter.ReportViewHolder) holder).tv_rprt_desc.setPaintFlags(((ReportAdapter.ReportViewHolder) holder).tv_rprt_desc.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    ((ReportAdapter.ReportViewHolder) holder).tv_rprt_desc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String hLinkStructType = desc_hLink.substring(0, 1);
                            String hLinkStructName = desc_hLink.substring(1);

                            System.out.println("splitedSteing :hLinkStructName :: " + hLinkStructType + "  hLinkStructName :: " + hLinkStructName);

                            int positionByRowno = clickedPosition(rowNo);
                            HashMap mappedVal = getMappedValues(desc_hLmap, positionByRowno);

                            if (hLinkStructType.equalsIgnoreCase("t")) {
                                Intent intent = new Intent(ReportActivity.this, FormActivity.class);
                                intent.putExtra("structFrom", "report");
                                intent.putExtra("structName", hLinkStructName);
                                intent.putExtra("structHltype", desc_hLtype);
                                intent.putExtra("iviewName", structName_str);
                                if (hLinkStructName.equalsIgnoreCase("mtdsp")) {
                                    intent.putExtra("selctdtedPoId", singleStudent.getReport_prmry_title());
                                }
                                intent.putExtra("iviewCaption", structName_caption);
                                intent.putExtra("hMapValues", mappedVal);
                                startActivity(intent);
                            } else if (hLinkStructType.equalsIgnoreCase("i")) {

                                Intent intent = getIntent();
                                intent.putExtra("iViewFrom", "iview");
                                intent.putExtra("structName", hLinkStructName);
                                intent.putExtra("structHltype", desc_hLtype);
                                intent.putExtra("structHlMap", desc_hLmap);
                                intent.putExtra("structCaption", hLinkStructName);
                                intent.putExtra("hMapParam", mappedVal);
                                startActivity(intent);
                            }
                        }
                    });
                }

                String counter_hLink = singleStudent.getRprt_counterColmn_hLink();
                String counter_hLtype = singleStudent.getRprt_counterColmn_hLtype();
                final String counter_hLmap = singleStudent.getRprt_counterColmn_hLmap();
                singleStudent.getRprt_counterColmn_hLpop();

                if (counter_hLink != null && counter_hLink.length() > 0) {
                    ((ReportAdapter.ReportViewHolder) holder).tv_rprt_cColmn.setPaintFlags(((ReportAdapter.ReportViewHolder) holder).tv_rprt_cColmn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    ((ReportAdapter.ReportViewHolder) holder).tv_rprt_cColmn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String hLinkStructType = counter_hLink.substring(0, 1);
                            String hLinkStructName = counter_hLink.substring(1);

                            System.out.println("splitedSteing :hLinkStructName :: " + hLinkStructType + "  hLinkStructName :: " + hLinkStructName);

                            int positionByRowno = clickedPosition(rowNo);
                            HashMap mappedVal = getMappedValues(counter_hLmap, positionByRowno);

                            if (hLinkStructType.equalsIgnoreCase("t")) {
                                Intent intent = new Intent(ReportActivity.this, FormActivity.class);
                                intent.putExtra("structFrom", "report");
                                intent.putExtra("structName", hLinkStructName);
                                intent.putExtra("structHltype", counter_hLtype);
                                intent.putExtra("iviewName", structName_str);
                                if (hLinkStructName.equalsIgnoreCase("mtdsp")) {
                                    intent.putExtra("selctdtedPoId", singleStudent.getReport_prmry_title());
                                }
                                intent.putExtra("iviewCaption", structName_caption);
                                intent.putExtra("hMapValues", mappedVal);
                                startActivity(intent);
                            } else if (hLinkStructType.equalsIgnoreCase("i")) {

                                Intent intent = getIntent();
                                intent.putExtra("iViewFrom", "iview");
                                intent.putExtra("structName", hLinkStructName);
                                intent.putExtra("structHltype", counter_hLtype);
                                intent.putExtra("structHlMap", counter_hLmap);
                                intent.putExtra("structCaption", hLinkStructName);
                                intent.putExtra("hMapParam", mappedVal);
                                startActivity(intent);
                            }
                        }
                    });
                }


                String image_hLink = singleStudent.getRprt_imageColmn_hLink();

                System.out.println("adpater::prmryTitle_hLink :: " + prmryTitle_hLink + "  prmryTitle_hLmap : " + prmryTitle_hLmap + "  secTitle_hLink :: " + secTitle_hLink + "  desc_hLink :: " + desc_hLink + "  counter_hLink :: " + counter_hLink + "  image_hLink ::  " + image_hLink);

                ((ReportAdapter.ReportViewHolder) holder).tv_rprt_stitle.setText(singleStudent.getReport_sec_title());
                ((ReportAdapter.ReportViewHolder) holder).tv_rprt_desc.setText(singleStudent.getReport_descrptn());
                ((ReportAdapter.ReportViewHolder) holder).tv_rprt_cColmn.setText(singleStudent.getReport_counterColmn());

                // The badge letter is the first character of the primary title in upper case, so
                // "pump" gives "P". A null or empty title gets "A".
                String primaryTitle = "";
                if (singleStudent.getReport_prmry_title() != null && singleStudent.getReport_prmry_title().length() > 0) {
                    primaryTitle = String.valueOf(singleStudent.getReport_prmry_title().charAt(0)).toUpperCase();
                    System.out.println("primaryTitlefirstLetter : " + primaryTitle);
                } else {
                    primaryTitle = "A";
                    System.out.println("primaryTitle : " + primaryTitle);
                }

                // color derived from the row item
                ColorGenerator generator = ColorGenerator.MATERIAL;
                int color = generator.getColor(studentList.get(position));

                TextDrawable drawable = TextDrawable.builder()
                        .buildRound(primaryTitle, color);
                ((ReportAdapter.ReportViewHolder) holder).iv_rprt_image.setImageDrawable(drawable);

                ((ReportAdapter.ReportViewHolder) holder).layout_report_items.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);

                        if (tabletSize) {

                            // On a tablet in landscape the list stays visible beside the detail
                            // view. Search and pdf stay enabled, and the options menu is rebuilt
                            // after the flags change.
                            if (isDeviceLandscape()) {
                                rv_report.setVisibility(View.VISIBLE);
                                txtVw_report_empty.setVisibility(View.GONE);
                                wv_report.setVisibility(View.GONE);
                                sv_dtlReport.setVisibility(View.VISIBLE);
                                isSearchAvailable = true;
                                ispdfAvailable = true;

                                if (isParamAvailable) {
                                    isParamAvailable = true;
                                } else {
                                    isParamAvailable = false;
                                }
                                invalidateOptionsMenu();

                                // With pagination "T" and no search change, the adapter position
                                // goes through navigationpage to reach an index in
                                // iviewrowArraylist. After a search change the row is found by its
                                // row number instead.
                                if (structbottompagination.equalsIgnoreCase("T")) {
                                    if (isSearchChange) {
                                        String str_row_no = singleStudent.getReport_row_no();
                                        int positionByRowno = clickedPosition(str_row_no);
                                        LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                        createDetailReportView(clickedDtlList);
                                    } else {
                                        int positionByRowno = navigationpage(position);
                                        LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                        isDetailView = true;
                                        createDetailReportView(clickedDtlList);
                                    }
                                } else {
                                    String str_row_no = singleStudent.getReport_row_no();
                                    int positionByRowno = clickedPosition(str_row_no);
                                    LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                    // This branch, a tablet in landscape without pagination, is
                                    // the only one that clears isDetailView. The search-change
                                    // branches leave it as it was.
                                    isDetailView = false;
                                    createDetailReportView(clickedDtlList);
                                }
                            } else {
                                // A tablet in portrait behaves like a phone. The list and the
                                // pagination bar are hidden so the detail view fills the screen,
                                // and the search and pdf flags are turned off.
                                appBar_reprt_pagination.setVisibility(View.GONE);
                                rv_report.setVisibility(View.GONE);
                                txtVw_report_empty.setVisibility(View.GONE);
                                wv_report.setVisibility(View.GONE);
                                sv_dtlReport.setVisibility(View.VISIBLE);
                                isSearchAvailable = false;
                                ispdfAvailable = false;

                                if (structbottompagination.equalsIgnoreCase("T")) {
                                    if (isSearchChange) {
                                        String str_row_no = singleStudent.getReport_row_no();
                                        int positionByRowno = clickedPosition(str_row_no);
                                        LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                        createDetailReportView(clickedDtlList);
                                    } else {
                                        int positionByRowno = navigationpage(position);
                                        LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                        isDetailView = true;
                                        createDetailReportView(clickedDtlList);
                                    }
                                } else {
                                    String str_row_no = singleStudent.getReport_row_no();
                                    int positionByRowno = clickedPosition(str_row_no);
                                    LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                    isDetailView = true;
                                    createDetailReportView(clickedDtlList);
                                }

                            }
                        } else {
                            rv_report.setVisibility(View.GONE);
                            txtVw_report_empty.setVisibility(View.GONE);
                            wv_report.setVisibility(View.GONE);
                            sv_dtlReport.setVisibility(View.VISIBLE);
                            appBar_reprt_pagination.setVisibility(View.GONE);
                            isSearchAvailable = false;
                            ispdfAvailable = false;
                            if (structbottompagination.equalsIgnoreCase("T")) {
                                if (isSearchChange) {
                                    String str_row_no = singleStudent.getReport_row_no();
                                    int positionByRowno = clickedPosition(str_row_no);
                                    LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                    createDetailReportView(clickedDtlList);
                                } else {
                                    int positionByRowno = navigationpage(position);
                                    LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                    isDetailView = true;
                                    createDetailReportView(clickedDtlList);
                                }
                            } else {
                                String str_row_no = singleStudent.getReport_row_no();
                                int positionByRowno = clickedPosition(str_row_no);
                                LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                isDetailView = true;
                                createDetailReportView(clickedDtlList);
                            }

                        }

                    }
                });

                ((ReportAdapter.ReportViewHolder) holder).imgVw_rprt_detail.setOnClickListener(new View.OnClickListener() {
                    // The detail icon repeats the row-tap handling step for step, so any change to
                    // one has to be made in both.
                    @Override
                    public void onClick(View v) {
                        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);

                        if (tabletSize) {
                            if (isDeviceLandscape()) {
                                rv_report.setVisibility(View.VISIBLE);
                                txtVw_report_empty.setVisibility(View.GONE);
                                wv_report.setVisibility(View.GONE);
                                sv_dtlReport.setVisibility(View.VISIBLE);
                                isSearchAvailable = true;
                                ispdfAvailable = true;

                                if (isParamAvailable) {
                                    isParamAvailable = true;
                                } else {
                                    isParamAvailable = false;
                                }
                                invalidateOptionsMenu();

                                if (structbottompagination.equalsIgnoreCase("T")) {
                                    if (isSearchChange) {
                                        String str_row_no = singleStudent.getReport_row_no();
                                        int positionByRowno = clickedPosition(str_row_no);
                                        LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                        createDetailReportView(clickedDtlList);
                                    } else {
                                        int positionByRowno = navigationpage(position);
                                        LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                        isDetailView = true;
                                        createDetailReportView(clickedDtlList);
                                    }
                                } else {
                                    String str_row_no = singleStudent.getReport_row_no();
                                    int positionByRowno = clickedPosition(str_row_no);
                                    LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                    isDetailView = false;
                                    createDetailReportView(clickedDtlList);
                                }
                            } else {
                                appBar_reprt_pagination.setVisibility(View.GONE);
                                rv_report.setVisibility(View.GONE);
                                txtVw_report_empty.setVisibility(View.GONE);
                                wv_report.setVisibility(View.GONE);
                                sv_dtlReport.setVisibility(View.VISIBLE);
                                isSearchAvailable = false;
                                ispdfAvailable = false;

                                if (structbottompagination.equalsIgnoreCase("T")) {
                                    if (isSearchChange) {
                                        String str_row_no = singleStudent.getReport_row_no();
                                        int positionByRowno = clickedPosition(str_row_no);
                                        LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                        createDetailReportView(clickedDtlList);
                                    } else {
                                        int positionByRowno = navigationpage(position);
                                        LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                        isDetailView = true;
                                        createDetailReportView(clickedDtlList);
                                    }
                                } else {
                                    String str_row_no = singleStudent.getReport_row_no();
                                    int positionByRowno = clickedPosition(str_row_no);
                                    LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                    isDetailView = true;
                                    createDetailReportView(clickedDtlList);
                                }

                            }
                        } else {
                            rv_report.setVisibility(View.GONE);
                            txtVw_report_empty.setVisibility(View.GONE);
                            wv_report.setVisibility(View.GONE);
                            sv_dtlReport.setVisibility(View.VISIBLE);
                            appBar_reprt_pagination.setVisibility(View.GONE);
                            isSearchAvailable = false;
                            ispdfAvailable = false;
                            if (structbottompagination.equalsIgnoreCase("T")) {
                                if (isSearchChange) {
                                    String str_row_no = singleStudent.getReport_row_no();
                                    int positionByRowno = clickedPosition(str_row_no);
                                    LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                    createDetailReportView(clickedDtlList);
                                } else {
                                    int positionByRowno = navigationpage(position);
                                    LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                    isDetailView = true;
                                    createDetailReportView(clickedDtlList);
                                }
                            } else {
                                String str_row_no = singleStudent.getReport_row_no();
                                int positionByRowno = clickedPosition(str_row_no);
                                LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                isDetailView = true;
                                createDetailReportView(clickedDtlList);
                            }

                        }
                    }
                });


                // This highlighting must run after every setText above. Each span is built from
                // the view's current text and set back, so setting the text afterwards would drop
                // it. Only the first match in each column is coloured. With title "Pump Check" and
                // search "check", the lowercased text is "pump check", the match starts at 5, and
                // the span 5..10 colours "Check". With an empty search, contains("") is true and
                // the span is 0..0, so nothing shows.
                if (singleStudent.getReport_prmry_title() != null && singleStudent.getReport_prmry_title().length() > 0) {
                    // Matching ignores case only when searchString is already lowercase. Offsets
                    // found in the lowercased copy are applied to the displayed text, so this
                    // relies on lowercasing keeping the same length.
                    String ptitle = singleStudent.getReport_prmry_title().toLowerCase(Locale.getDefault());
                    if (ptitle.contains(searchString)) {
                        int startPos = ptitle.indexOf(searchString);
                        int endPos = startPos + searchString.length();
                        Spannable spanString = Spannable.Factory.getInstance().newSpannable(((ReportAdapter.ReportViewHolder) holder).tv_rprt_ptitle.getText());
                        ForegroundColorSpan fcs_red = new ForegroundColorSpan(Color.RED);
                        spanString.setSpan(fcs_red, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((ReportAdapter.ReportViewHolder) holder).tv_rprt_ptitle.setText(spanString);
                    }
                }
                if (singleStudent.getReport_sec_title() != null && singleStudent.getReport_sec_title().length() > 0) {
                    String stitle = singleStudent.getReport_sec_title().toLowerCase(Locale.getDefault());
                    if (stitle.contains(searchString)) {
                        int startPos = stitle.indexOf(searchString);
                        int endPos = startPos + searchString.length();
                        Spannable spanString = Spannable.Factory.getInstance().newSpannable(((ReportAdapter.ReportViewHolder) holder).tv_rprt_stitle.getText());
                        ForegroundColorSpan fcs_red = new ForegroundColorSpan(Color.RED);
                        spanString.setSpan(fcs_red, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((ReportAdapter.ReportViewHolder) holder).tv_rprt_stitle.setText(spanString);
                    }
                }
                if (singleStudent.getReport_descrptn() != null && singleStudent.getReport_descrptn().length() > 0) {
                    String descvalue = singleStudent.getReport_descrptn().toLowerCase(Locale.getDefault());
                    if (descvalue.contains(searchString)) {
                        int startPos = descvalue.indexOf(searchString);
                        int endPos = startPos + searchString.length();
                        Spannable spanString = Spannable.Factory.getInstance().newSpannable(((ReportAdapter.ReportViewHolder) holder).tv_rprt_desc.getText());
                        ForegroundColorSpan fcs_red = new ForegroundColorSpan(Color.RED);
                        spanString.setSpan(fcs_red, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((ReportAdapter.ReportViewHolder) holder).tv_rprt_desc.setText(spanString);
                    }
                }
                ((ReportAdapter.ReportViewHolder) holder).student = singleStudent;
            } else {
                ((ReportAdapter.ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            }
        }

        public void setLoaded() {
            loading = false;
        }

        @Override
        public int getItemCount() {
            // studentList must be set before the adapter is attached; a null list throws here.
            return studentList.size();
        }

        public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
            this.onLoadMoreListener = onLoadMoreListener;
        }

        /**
         * Copies countryModels into a new list held in mModel, so later changes to the caller's
         * list do not reach it. It then notifies the activity's mAdapter rather than this
         * instance.
         */
        public void setFilter(List<MainReportViewModel> countryModels) {
            mModel = new ArrayList<>();
            mModel.addAll(countryModels);
            mAdapter.notifyDataSetChanged();
        }

        public class ProgressViewHolder extends RecyclerView.ViewHolder {
            public ProgressBar progressBar;

            public ProgressViewHolder(View v) {
                super(v);
                // Any layout used for progress rows must contain progressBar1.
                progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
            }
        }

        public class ReportViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_rprt_ptitle, tv_rprt_stitle, tv_rprt_desc, tv_rprt_cColmn;
            public ImageView iv_rprt_image, imgVw_rprt_detail;
            public RelativeLayout layout_report_items;
            public MainReportViewModel student;

            public ReportViewHolder(View v) {
                super(v);
                layout_report_items = (RelativeLayout) v.findViewById(R.id.layout_report_items);
                // The font is set on the container so the text views inside it share OpenSans;
                // this is done once per holder.
                TypefaceHelper.getInstance().setTypeface(layout_report_items, "fonts/OpenSans-Regular.ttf");
                tv_rprt_ptitle = (TextView) v.findViewById(R.id.tv_rprt_ptitle);
                tv_rprt_stitle = (TextView) v.findViewById(R.id.tv_rprt_stitle);
                tv_rprt_desc = (TextView) v.findViewById(R.id.tv_rprt_desc);
                tv_rprt_cColmn = (TextView) v.findViewById(R.id.tv_rprt_cColmn);
                iv_rprt_image = (ImageView) v.findViewById(R.id.iv_rprt_image);
                imgVw_rprt_detail = (ImageView) v.findViewById(R.id.imgVw_rprt_detail);
            }
        }
    }
}
