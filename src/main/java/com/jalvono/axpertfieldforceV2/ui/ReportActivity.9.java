package com.jalvono.axpertfieldforceV2.ui;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;
import com.jalvono.axpertfieldforceV2.model.MainReportViewModel;
import com.jalvono.axpertfieldforceV2.utils.OnLoadMoreListener;
import java.util.ArrayList;

/**
 * This activity shows report rows either as a growing list (loadInitialData) or one page at a time
 * (loadnextprevData). Both modes fill reportArrayListFinal and hand it to a new ReportAdapter.
 */
public class ReportActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    RecyclerView rv_report;
    TextView txtVw_report_empty, txt_view_pg_no;
    ArrayList<MainReportViewModel> reportArrayList = new ArrayList<>();
    ArrayList<MainReportViewModel> headrowreportArrayList = new ArrayList<>();
    ArrayList<MainReportViewModel> reportArrayListFinal = new ArrayList<>();
    Boolean hasValueInIview =false;
    WebView wv_report;
    private ReportAdapter mAdapter;
    protected Handler handler;
    /**
     * This holds the zero-based page index last passed to loadnextprevData.
     */
    private int currentPage = 0;
    /**
     * Both values are static, so every ReportActivity instance shares the same totals and page
     * size.
     */
    public static int TOTAL_NUM_ITEMS = 0;
    public static int ITEMS_PER_PAGE = 10;

    /**
     * This is the scroll mode. It shows the first 15 rows of reportArayList and, when there are
     * more, appends further rows in batches of 10 as the list scrolls.
     */
    private void loadInitialData(ArrayList<MainReportViewModel> reportArayList, ArrayList<MainReportViewModel> headrowreportArrayList) {
        System.out.println("loadinitialData:reportArayList:" + reportArayList.size() + "  :headrowreportArrayList::" + headrowreportArrayList.size() + " :hasValueInIview::" + hasValueInIview);
        // The list is emptied first, so a call whose conditions fail leaves no rows from an
        // earlier call.
        reportArrayListFinal.clear();

        // Rows are copied only when both lists are non-empty and hasValueInIview is true.
        // Otherwise reportArrayListFinal stays empty after the clear above.
        if (reportArayList.size() > 0 && headrowreportArrayList.size() > 0  && hasValueInIview) {
            reportArrayListFinal = new ArrayList<>();
            System.out.println("totalnumberofitems" + reportArayList.size());

            // The bound is inclusive, so the first screen takes up to 15 rows (indexes 0 to 14).
            // Later load-more batches add 10 at a time.
            for (int i = 0; i <= 14; i++) {
                if (i < reportArayList.size()) {

                    // Each row is rebuilt as a fresh MainReportViewModel, field by field. Objects
                    // in reportArrayListFinal are never the same instances as those in the source
                    // list.
                    MainReportViewModel newReprtModel = new MainReportViewModel();

                    String primaryTitle = reportArayList.get(i).getReport_prmry_title();
                    System.out.println("" + "hlinkcaptionrow" + primaryTitle);
                    newReprtModel.setReport_prmry_title(primaryTitle);
                    String prmryTitle_hLink = reportArayList.get(i).getRprt_prmry_title_hLink();
                    newReprtModel.setRprt_prmry_title_hLink(prmryTitle_hLink);
                    String prmryTitle_hLtype = reportArayList.get(i).getRprt_prmry_title_hLtype();
                    newReprtModel.setRprt_prmry_title_hLtype(prmryTitle_hLtype);
                    String prmryTitle_hLmap = reportArayList.get(i).getRprt_prmry_title_hLmap();
                    newReprtModel.setRprt_prmry_title_hLmap(prmryTitle_hLmap);
                    String prmryTitle_hLpop = reportArayList.get(i).getRprt_prmry_title_hLpop();
                    newReprtModel.setRprt_prmry_title_hLpop(prmryTitle_hLpop);
                    String secondaryTitle = reportArayList.get(i).getReport_sec_title();
                    newReprtModel.setReport_sec_title(secondaryTitle);
                    String secTitle_hLink = reportArayList.get(i).getRprt_sec_title_hLink();
                    newReprtModel.setRprt_sec_title_hLink(secTitle_hLink);
                    String secTitle_hLtype = reportArayList.get(i).getRprt_sec_title_hLtype();
                    newReprtModel.setRprt_sec_title_hLtype(secTitle_hLtype);
                    String secTitle_hLmap = reportArayList.get(i).getRprt_sec_title_hLmap();
                    newReprtModel.setRprt_sec_title_hLmap(secTitle_hLmap);
                    String secTitle_hLpop = reportArayList.get(i).getRprt_sec_title_hLpop();
                    newReprtModel.setRprt_sec_title_hLpop(secTitle_hLpop);
                    String reprtDesc = reportArayList.get(i).getReport_descrptn();
                    newReprtModel.setReport_descrptn(reprtDesc);
                    String desc_hLink = reportArayList.get(i).getRprt_desc_hLink();
                    newReprtModel.setRprt_desc_hLink(desc_hLink);
                    String desc_hLtype = reportArayList.get(i).getRprt_desc_hLtype();
                    newReprtModel.setRprt_desc_hLtype(desc_hLtype);
                    String desc_hLmap = reportArayList.get(i).getRprt_desc_hLmap();
                    newReprtModel.setRprt_desc_hLmap(desc_hLmap);
                    String desc_hlpop = reportArayList.get(i).getRprt_desc_hLpop();
                    newReprtModel.setRprt_desc_hLpop(desc_hlpop);
                    String reprtCounter = reportArayList.get(i).getReport_counterColmn();
                    newReprtModel.setReport_counterColmn(reprtCounter);
                    String counter_hLink = reportArayList.get(i).getRprt_counterColmn_hLink();
                    newReprtModel.setRprt_counterColmn_hLink(counter_hLink);
                    String counter_hLtype = reportArayList.get(i).getRprt_counterColmn_hLtype();
                    newReprtModel.setRprt_counterColmn_hLtype(counter_hLtype);
                    String counter_hLmap = reportArayList.get(i).getRprt_counterColmn_hLmap();
                    newReprtModel.setRprt_counterColmn_hLmap(counter_hLmap);
                    String counter_hLpop = reportArayList.get(i).getRprt_counterColmn_hLpop();
                    newReprtModel.setRprt_counterColmn_hLpop(counter_hLpop);
                    String reprtImage = reportArayList.get(i).getReport_imageColmn();
                    newReprtModel.setReport_imageColmn(reprtImage);
                    String image_hLink = reportArayList.get(i).getRprt_imageColmn_hLink();
                    newReprtModel.setRprt_imageColmn_hLink(image_hLink);
                    String image_hLtype = reportArayList.get(i).getRprt_imageColmn_hLtype();
                    newReprtModel.setRprt_imageColmn_hLtype(image_hLtype);
                    String image_hLmap = reportArayList.get(i).getRprt_imageColmn_hLmap();
                    newReprtModel.setRprt_imageColmn_hLmap(image_hLmap);
                    String image_hLpop = reportArayList.get(i).getRprt_imageColmn_hLpop();
                    newReprtModel.setRprt_imageColmn_hLpop(image_hLpop);
                    String reprtTransId = reportArayList.get(i).getReport_transId();
                    newReprtModel.setReport_transId(reprtTransId);
                    String reprtRecId = reportArayList.get(i).getReport_recId();
                    newReprtModel.setReport_recId(reprtRecId);
                    String reprtRowNo = reportArayList.get(i).getReport_row_no();
                    newReprtModel.setReport_row_no(reprtRowNo);
                    // Rows keep source order, so row i of the first screen is source row i.
                    reportArrayListFinal.add(newReprtModel);
                }
            }

        }
        System.out.println("reportArrayListSize : " + reportArrayList.size());
        System.out.println("reportArrayListFinalSizeInitital : " + reportArrayListFinal.size()+"   :: hasValueInIview:"+hasValueInIview);
        // The empty-state text appears only when no rows were copied and hasValueInIview is false.
        // If hasValueInIview is true with no rows, the list view is shown with an empty adapter
        // instead.
        if (reportArrayListFinal.size() <= 0 && !hasValueInIview) {
            System.out.println("reportArrayListFinalSizeInitital :if ");
            rv_report.setVisibility(View.GONE);
            wv_report.setVisibility(View.GONE);
            txtVw_report_empty.setVisibility(View.VISIBLE);
        } else {
            System.out.println("reportArrayListFinalSizeInitital :else ");
            rv_report.setVisibility(View.VISIBLE);
            // The web view is hidden in both branches. Neither loader ever shows it.
            wv_report.setVisibility(View.GONE);
            txtVw_report_empty.setVisibility(View.GONE);

            // A new adapter is built on every call, so any listener set on an earlier adapter no
            // longer applies.
            mAdapter = new ReportAdapter(reportArrayListFinal, rv_report);
            rv_report.setAdapter(mAdapter);

            // The load-more listener is attached only when the field reportArrayList holds more
            // than 15 rows and the first batch was filled. With 15 or fewer rows, scrolling never
            // triggers loading.
            if (reportArrayList.size()>15 &&  reportArrayListFinal.size()>0) {
                mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        //add null , so the adapter will check view_type and show progress bar at bottom
                        if (reportArrayList.size() >= 15) {
                            System.out.println("loadMore :  reportArrayList : " + reportArrayList.size() + "   reportArrayListFinal.size() : " + reportArrayListFinal.size());
                            // The null entry must be added before notifyItemInserted so the
                            // adapter sees the new position. It must be the last element, because
                            // the delayed task removes whatever sits at size() - 1.
                            reportArrayListFinal.add(null);
                            mAdapter.notifyItemInserted(reportArrayListFinal.size() - 1);
                            // The batch is appended only after a fixed 5000 ms delay, and the
                            // placeholder stays visible until then. The handler field must be
                            // assigned before the first load-more fires, or this call fails.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //   remove progress item
                                    reportArrayListFinal.remove(reportArrayListFinal.size() - 1);
                                    // After the placeholder is removed, size() equals the index it
                                    // held. With 15 rows plus the placeholder, index 15 is removed
                                    // and 15 is reported.
                                    mAdapter.notifyItemRemoved(reportArrayListFinal.size());
                                    //add items one by one
                                    int start = reportArrayListFinal.size();
                                    int end = start + 10;
                                    System.out.println("setOnLoadMoreListener :  start  : " + start + "  end: " + end);

                                    for (int i = start; i < end; i++) {
                                        System.out.println("setOnLoadMoreListener :  i  : " + i + "  reportArrayList: " + reportArrayList.size() );

                                        // The batch stops early at the end of reportArrayList, so
                                        // the last load-more may append fewer than 10 rows.
                                        if (i < reportArrayList.size()) {
                                        } else {
                                            break;
                                        }
                                        MainReportViewModel newReprtModel = new MainReportViewModel();

                                        String primaryTitle = (reportArayList.get(i)).getReport_prmry_title();
                                        newReprtModel.setReport_prmry_title(primaryTitle);

                                        String prmryTitle_hLink = (reportArayList.get(i)).getRprt_prmry_title_hLink();
                                        newReprtModel.setRprt_prmry_title_hLink(prmryTitle_hLink);

                                        String prmryTitle_hLtype = (reportArayList.get(i)).getRprt_prmry_title_hLtype();
                                        newReprtModel.setRprt_prmry_title_hLtype(prmryTitle_hLtype);

                                        String prmryTitle_hLmap = (reportArayList.get(i)).getRprt_prmry_title_hLmap();
                                        newReprtModel.setRprt_prmry_title_hLmap(prmryTitle_hLmap);

                                        String prmryTitle_hLpop = (reportArayList.get(i)).getRprt_prmry_title_hLpop();
                                        newReprtModel.setRprt_prmry_title_hLpop(prmryTitle_hLpop);

                                        String secondaryTitle = (reportArayList.get(i)).getReport_sec_title();
                                        newReprtModel.setReport_sec_title(secondaryTitle);

                                        String secTitle_hLink = (reportArayList.get(i)).getRprt_sec_title_hLink();
                                        newReprtModel.setRprt_sec_title_hLink(secTitle_hLink);

                                        String secTitle_hLtype = (reportArayList.get(i)).getRprt_sec_title_hLtype();
                                        newReprtModel.setRprt_sec_title_hLtype(secTitle_hLtype);

                                        String secTitle_hLmap = (reportArayList.get(i)).getRprt_sec_title_hLmap();
                                        newReprtModel.setRprt_sec_title_hLmap(secTitle_hLmap);

                                        String secTitle_hLpop = (reportArayList.get(i)).getRprt_sec_title_hLpop();
                                        newReprtModel.setRprt_sec_title_hLpop(secTitle_hLpop);

                                        String reprtDesc = (reportArayList.get(i)).getReport_descrptn();
                                        newReprtModel.setReport_descrptn(reprtDesc);

                                        String desc_hLink = (reportArayList.get(i)).getRprt_desc_hLink();
                                        newReprtModel.setRprt_desc_hLink(desc_hLink);

                                        String desc_hLtype = (reportArayList.get(i)).getRprt_desc_hLtype();
                                        newReprtModel.setRprt_desc_hLtype(desc_hLtype);

                                        String desc_hLmap = (reportArayList.get(i)).getRprt_desc_hLmap();
                                        newReprtModel.setRprt_desc_hLmap(desc_hLmap);

                                        String desc_hlpop = (reportArayList.get(i)).getRprt_desc_hLpop();
                                        newReprtModel.setRprt_desc_hLpop(desc_hlpop);

                                        String reprtCounter = (reportArayList.get(i)).getReport_counterColmn();
                                        newReprtModel.setReport_counterColmn(reprtCounter);

                                        String counter_hLink = (reportArayList.get(i)).getRprt_counterColmn_hLink();
                                        newReprtModel.setRprt_counterColmn_hLink(counter_hLink);

                                        String counter_hLtype = (reportArayList.get(i)).getRprt_counterColmn_hLtype();
                                        newReprtModel.setRprt_counterColmn_hLtype(counter_hLtype);

                                        String counter_hLmap = (reportArayList.get(i)).getRprt_counterColmn_hLmap();
                                        newReprtModel.setRprt_counterColmn_hLmap(counter_hLmap);

                                        String counter_hLpop = (reportArayList.get(i)).getRprt_counterColmn_hLpop();
                                        newReprtModel.setRprt_counterColmn_hLpop(counter_hLpop);

                                        String reprtImage = (reportArayList.get(i)).getReport_imageColmn();
                                        newReprtModel.setReport_imageColmn(reprtImage);

                                        String image_hLink = (reportArayList.get(i)).getRprt_imageColmn_hLink();
                                        newReprtModel.setRprt_imageColmn_hLink(image_hLink);

                                        String image_hLtype = (reportArayList.get(i)).getRprt_imageColmn_hLtype();
                                        newReprtModel.setRprt_imageColmn_hLtype(image_hLtype);

                                        String image_hLmap = (reportArayList.get(i)).getRprt_imageColmn_hLmap();
                                        newReprtModel.setRprt_imageColmn_hLmap(image_hLmap);

                                        String image_hLpop = (reportArayList.get(i)).getRprt_imageColmn_hLpop();
                                        newReprtModel.setRprt_imageColmn_hLpop(image_hLpop);

                                        String reprtTransId = (reportArayList.get(i)).getReport_transId();
                                        newReprtModel.setReport_transId(reprtTransId);

                                        String reprtRecId = (reportArayList.get(i)).getReport_recId();
                                        newReprtModel.setReport_recId(reprtRecId);

                                        String reprtRowNo = (reportArayList.get(i)).getReport_row_no();
                                        newReprtModel.setReport_row_no(reprtRowNo);

                                        reportArrayListFinal.add(newReprtModel);
                                        mAdapter.notifyItemInserted(reportArrayListFinal.size());
                                    }
                                    // The full refresh rebinds every row after the per-item
                                    // inserts above.
                                    mAdapter.notifyDataSetChanged();
                                    // setLoaded is called only after the placeholder is removed
                                    // and the batch appended, so it never runs while the null
                                    // entry is still in the list.
                                    mAdapter.setLoaded();

                                }
                            }, 5000);


                        } else {
                            // This branch is reached only when reportArrayList has fewer than 15
                            // rows at the time onLoadMore runs.
                            Toast.makeText(ReportActivity.this, "Loading data completed", Toast.LENGTH_SHORT).show();
                            System.out.println("reportArraylistsizeofvalue" + (reportArayList.size() - 1));

                        }
                    }
                });
            }
        }
    }

    /**
     * This is the paged mode. It replaces reportArrayListFinal with one page of ITEMS_PER_PAGE
     * rows starting at currentPage. It also stores the page index and updates the page label.
     * Unlike loadInitialData, it attaches no load-more listener.
     */
    private void loadnextprevData(ArrayList<MainReportViewModel> reportArayList, ArrayList<MainReportViewModel> headrowreportArrayList, int currentPage) {

        // When any condition fails, reportArrayListFinal is neither cleared nor replaced, so the
        // previous page's rows are shown again. TOTAL_NUM_ITEMS, the stored page and the page
        // label also keep their old values.
        if (reportArayList.size() > 0  && headrowreportArrayList.size() > 0  && hasValueInIview) {
            reportArrayListFinal = new ArrayList<>();
            System.out.println("totalnumberofitems" + reportArayList.size());
            // This is shared by every instance because it is static. It must hold the current
            // source size before getTotalPages is called.
            TOTAL_NUM_ITEMS = reportArayList.size();
            this.currentPage = currentPage;
            // Pages are zero-based and ITEMS_PER_PAGE wide. Page index 2 covers source rows 20 to
            // 29. On the last page the size check below cuts the slice short, so 25 rows give 20
            // to 24 only.
            int startItem = this.currentPage * ITEMS_PER_PAGE;
            int lastItem = startItem + ITEMS_PER_PAGE;
            // This reads TOTAL_NUM_ITEMS through getTotalPages, so it must stay after
            // TOTAL_NUM_ITEMS is set above. With 25 items on page index 2 it shows "3/3".
            txt_view_pg_no.setText(String.valueOf(currentPage + 1) + "/" + String.valueOf(this.getTotalPages() + 1));
            for (int i = startItem; i < lastItem; i++) {
                if (i < reportArayList.size()) {
                    if (i >= startItem && i < lastItem) {
                        MainReportViewModel newReprtModel = new MainReportViewModel();

                        String primaryTitle = reportArayList.get(i).getReport_prmry_title();
                        System.out.println("" + "hlinkcaptionrow" + primaryTitle);
                        newReprtModel.setReport_prmry_title(primaryTitle);
                        String prmryTitle_hLink = reportArayList.get(i).getRprt_prmry_title_hLink();
                        newReprtModel.setRprt_prmry_title_hLink(prmryTitle_hLink);
                        String prmryTitle_hLtype = reportArayList.get(i).getRprt_prmry_title_hLtype();
                        newReprtModel.setRprt_prmry_title_hLtype(prmryTitle_hLtype);
                        String prmryTitle_hLmap = reportArayList.get(i).getRprt_prmry_title_hLmap();
                        newReprtModel.setRprt_prmry_title_hLmap(prmryTitle_hLmap);
                        String prmryTitle_hLpop = reportArayList.get(i).getRprt_prmry_title_hLpop();
                        newReprtModel.setRprt_prmry_title_hLpop(prmryTitle_hLpop);
                        String secondaryTitle = reportArayList.get(i).getReport_sec_title();
                        newReprtModel.setReport_sec_title(secondaryTitle);
                        String secTitle_hLink = reportArayList.get(i).getRprt_sec_title_hLink();
                        newReprtModel.setRprt_sec_title_hLink(secTitle_hLink);
                        String secTitle_hLtype = reportArayList.get(i).getRprt_sec_title_hLtype();
                        newReprtModel.setRprt_sec_title_hLtype(secTitle_hLtype);
                        String secTitle_hLmap = reportArayList.get(i).getRprt_sec_title_hLmap();
                        newReprtModel.setRprt_sec_title_hLmap(secTitle_hLmap);
                        String secTitle_hLpop = reportArayList.get(i).getRprt_sec_title_hLpop();
                        newReprtModel.setRprt_sec_title_hLpop(secTitle_hLpop);
                        String reprtDesc = reportArayList.get(i).getReport_descrptn();
                        newReprtModel.setReport_descrptn(reprtDesc);
                        String desc_hLink = reportArayList.get(i).getRprt_desc_hLink();
                        newReprtModel.setRprt_desc_hLink(desc_hLink);
                        String desc_hLtype = reportArayList.get(i).getRprt_desc_hLtype();
                        newReprtModel.setRprt_desc_hLtype(desc_hLtype);
                        String desc_hLmap = reportArayList.get(i).getRprt_desc_hLmap();
                        newReprtModel.setRprt_desc_hLmap(desc_hLmap);
                        String desc_hlpop = reportArayList.get(i).getRprt_desc_hLpop();
                        newReprtModel.setRprt_desc_hLpop(desc_hlpop);
                        String reprtCounter = reportArayList.get(i).getReport_counterColmn();
                        newReprtModel.setReport_counterColmn(reprtCounter);
                        String counter_hLink = reportArayList.get(i).getRprt_counterColmn_hLink();
                        newReprtModel.setRprt_counterColmn_hLink(counter_hLink);
                        String counter_hLtype = reportArayList.get(i).getRprt_counterColmn_hLtype();
                        newReprtModel.setRprt_counterColmn_hLtype(counter_hLtype);
                        String counter_hLmap = reportArayList.get(i).getRprt_counterColmn_hLmap();
                        newReprtModel.setRprt_counterColmn_hLmap(counter_hLmap);
                        String counter_hLpop = reportArayList.get(i).getRprt_counterColmn_hLpop();
                        newReprtModel.setRprt_counterColmn_hLpop(counter_hLpop);
                        String reprtImage = reportArayList.get(i).getReport_imageColmn();
                        newReprtModel.setReport_imageColmn(reprtImage);
                        String image_hLink = reportArayList.get(i).getRprt_imageColmn_hLink();
                        newReprtModel.setRprt_imageColmn_hLink(image_hLink);
                        String image_hLtype = reportArayList.get(i).getRprt_imageColmn_hLtype();
                        newReprtModel.setRprt_imageColmn_hLtype(image_hLtype);
                        String image_hLmap = reportArayList.get(i).getRprt_imageColmn_hLmap();
                        newReprtModel.setRprt_imageColmn_hLmap(image_hLmap);
                        String image_hLpop = reportArayList.get(i).getRprt_imageColmn_hLpop();
                        newReprtModel.setRprt_imageColmn_hLpop(image_hLpop);
                        String reprtTransId = reportArayList.get(i).getReport_transId();
                        newReprtModel.setReport_transId(reprtTransId);
                        String reprtRecId = reportArayList.get(i).getReport_recId();
                        newReprtModel.setReport_recId(reprtRecId);
                        String reprtRowNo = reportArayList.get(i).getReport_row_no();
                        newReprtModel.setReport_row_no(reprtRowNo);

                        reportArrayListFinal.add(newReprtModel);
                    }
                }

            }

        }
        System.out.println("reportArrayListSize : " + reportArrayList.size());
        System.out.println("reportArrayListFinalSize : " + reportArrayListFinal.size());
        // The same rule as in loadInitialData applies. The empty text appears only when the page
        // has no rows and hasValueInIview is false.
        if (reportArrayListFinal.size() <= 0 && !hasValueInIview) {
            rv_report.setVisibility(View.GONE);
            wv_report.setVisibility(View.GONE);
            txtVw_report_empty.setVisibility(View.VISIBLE);
        } else {
            rv_report.setVisibility(View.VISIBLE);
            wv_report.setVisibility(View.GONE);
            txtVw_report_empty.setVisibility(View.GONE);

            mAdapter = new ReportAdapter(reportArrayListFinal, rv_report);
            rv_report.setAdapter(mAdapter);
        }
    }
    /**
     * Returns the zero-based index of the last page, not the page count. With 25 items, 25 % 10 =
     * 5, so it returns 2 (pages 0, 1 and 2). With 20 items, 20 % 10 = 0, so it returns 20 / 10 - 1
     * = 1. With 0 items it returns -1. Callers add 1 to get the count shown to the user.
     */
    public int getTotalPages() {
        int prod = TOTAL_NUM_ITEMS % ITEMS_PER_PAGE;
        if (prod > 0) {
            return TOTAL_NUM_ITEMS / ITEMS_PER_PAGE;
        }
        return TOTAL_NUM_ITEMS / ITEMS_PER_PAGE - 1;
    }
}
