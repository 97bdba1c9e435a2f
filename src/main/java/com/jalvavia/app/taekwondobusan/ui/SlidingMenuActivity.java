/*
 * Hosts the app's main screen: a WebView showing the configured site inside one of four layouts,
 * picked from the app skin, with native hooks for login, stamps, coupons, QR redemption, file
 * pickers and downloads. onResume records or loads the start page and triggers Parse
 * initialisation, and onParseInitComplete builds the views through init and initWebView. Server
 * failures are posted to mHandler and shown by connectFailed. Drawer taps and buttons store a
 * pending action in mClosedAction, usually with a target in mUrlWillBeOpen, and close the drawer;
 * onDrawerClosed then runs that action. WebViewClientClass routes custom URL schemes to other
 * apps, and onActivityResult sends chooser, scanner and login results back into the page, while
 * mIsResumeFromActivity stops the next onResume from reloading over them.
 */
package com.jalvavia.app.taekwondobusan.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dm.zbar.android.scanner.ZBarScannerActivity;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.SaveCallback;
import com.jalvavia.app.taekwondobusan.AppConfig;
import com.jalvavia.app.taekwondobusan.CommonUtils;
import com.jalvavia.app.taekwondobusan.Logger;
import com.jalvavia.app.taekwondobusan.R;
import com.jalvavia.app.taekwondobusan.network.AES256Cipher;
import com.jalvavia.app.taekwondobusan.network.RPCBase;
import com.jalvavia.app.taekwondobusan.network.RPCDefine;
import com.jalvavia.app.taekwondobusan.network.RPCListener;
import com.jalvavia.app.taekwondobusan.network.RPCParser;
import com.jalvavia.app.taekwondobusan.network.protocols.RPC_redeemCoupon;
import com.jalvavia.app.taekwondobusan.network.protocols.Res_redeemCoupon;
import com.jalvavia.app.taekwondobusan.ui.coupon.CouponListActivity;
import com.jalvavia.app.taekwondobusan.ui.stamp.StampAdminActivity;
import com.jalvavia.app.taekwondobusan.ui.stamp.StampClientActivity;
import com.jalvavia.app.taekwondobusan.ui.themeA.ListViewExAdapter;
import com.jalvavia.app.taekwondobusan.ui.themeB.ListViewAdapterB;
import com.jalvavia.app.taekwondobusan.ui.themeC.ListViewAdapterC;

import java.io.File;
import java.net.URISyntaxException;

public class SlidingMenuActivity extends AppBaseActivity implements ParseInitListener, ServerConnectListener,
        View.OnClickListener, AdapterView.OnItemClickListener, DrawerLayout.DrawerListener, android.widget.ExpandableListView.OnChildClickListener {

    /**
     * Item types for the drawer adapters. Every addItem call in this class passes MENU_TYPE_NOR.
     */
    public static final int MENU_TYPE_NOR = 0;
    public static final int MENU_TYPE_SEC = 1;
    public static final int MENU_TYPE_SNS = 9;
    public static final int MENU_TYPE_CHECK = 10;

    /**
     * Deferred drawer actions. A tap stores one of these in mClosedAction, and onDrawerClosed runs
     * it once the close animation ends. NONE, CHECK and QRREADER do nothing there.
     */
    private final int SLIDE_CLOSE_ACTION_NONE = -1;
    private final int SLIDE_CLOSE_ACTION_LINKPAGE = 1;
    private final int SLIDE_CLOSE_ACTION_LOGINOUT = 2;
    private final int SLIDE_CLOSE_ACTION_QRREADER = 3;
    private final int SLIDE_CLOSE_ACTION_STAMP = 4;
    private final int SLIDE_CLOSE_ACTION_COUPON = 5;
    private final int SLIDE_CLOSE_ACTION_LINKEXPAGE = 6;
    private final int SLIDE_CLOSE_ACTION_SETTING = 10;
    private final int SLIDE_CLOSE_ACTION_CHECK = 11;

    /**
     * Message codes for mHandler. The negative codes are connection errors that connectFailed
     * turns into dialogs. HANDLE_ERR_DB is never posted; onParseInitComplete compares it with the
     * Parse error code to decide on a retry.
     */
    private final int HANDLE_CLEAR_HISTORY = 0;
    private final int HANDLE_OPEN_QRRESULT = 1;
    private final int HANDLE_ERR_SEND = -5;
    private final int HANDLE_ERR_NETWORK = -6;
    private final int HANDLE_ERR_PARSING = -7;
    private final int HANDLE_ERR_DB = -8;
    private final int HANDLE_ERR_EMPTYDATA = -9;
    private final int HANDLE_ERR_ETC = -10;

    /**
     * Drawer and header buttons. The theme initialisers overwrite their view ids with the ID_*
     * constants, and onClick dispatches on those ids. Themes that lack a button leave its field
     * null.
     */
    private Button mBtnLogin = null;
    private Button mBtnSetting = null;
    private Button mBtnHome = null;
    private Button mBtnStamp = null;
    private Button mBtnCoupon = null;
    private Button mBtnCall = null;
    private Button mBtnOpenDrawer = null;

    /**
     * Mirrors the drawer state from onDrawerOpened and onDrawerClosed. onDrawerSlide uses it to
     * pick the scaling formula, and onClick uses it to skip opening an already open drawer.
     */
    private boolean mIsOpened = false;

    private LinearLayout mMenu = null;
    /**
     * Null until init runs. loadURL skips loading while it is null and only records the last page.
     */
    private JalvaViaView mWebView = null;
    private DrawerLayout mDrawerLayout = null;
    /**
     * Action to run when the drawer finishes closing. onDrawerClosed resets it to NONE after every
     * close, so each tap triggers at most one action.
     */
    private int mClosedAction = SLIDE_CLOSE_ACTION_NONE;
    private WebChromeClient mWebChromeClient = null;
    private ProgressWheel mLoadingDlg = null;
    private FrameLayout mChromeLayout = null;
    /**
     * While fullscreen custom content such as video is shown, these hold the view and WebView's
     * callback. onBackPressed checks mChromeCustomView to decide whether Back should leave
     * fullscreen first.
     */
    private WebChromeClient.CustomViewCallback mChromeCallBack = null;
    private View mChromeCustomView = null;
    /**
     * Next page to open. It is set from the launching intent's url extra, from onNewIntent and
     * from menu selections, and is read by initWebView and the LINKPAGE close action.
     */
    private String mUrlWillBeOpen = null;
    /**
     * External URL opened by loadExWebView, which clears it after use so it opens only once.
     */
    private String mUrlExWebView = null;
    /**
     * Set before handing off to another activity or app, and by onActivityResult. The next
     * onResume sees it, skips the page reload and clears it.
     */
    private boolean mIsResumeFromActivity = false;
    /**
     * Becomes true after the first retryInitParse, so onResume and onParseInitComplete start at
     * most one initialisation from this activity.
     */
    private boolean mIsParseInit = false;

    /**
     * Request code for the file chooser built in onShowFileChooser. filePathCallbackLollipop keeps
     * the page's callback until onActivityResult answers it.
     */
    static final private int FILECHOOSER_REQUEST_CODE = 10001;
    private ValueCallback<Uri[]> filePathCallbackLollipop;

    /**
     * Callback from the older openFileChooser overloads, answered once in the RESULT_FILECHOOSER
     * branch. mCapturedImageURI is the file the camera was asked to write, used when the chooser
     * returns no data.
     */
    private ValueCallback<Uri> mUploadMessage;
    private Uri mCapturedImageURI;
    private ListViewExAdapter adapter;
    private ListViewAdapterB adapterB;
    private ListViewAdapterC adapterC;
    /**
     * Id of the page element named by openGallery. updateFile uses it to target that element's
     * src.
     */
    private String mDivId;

    // 다운로드
    private DownloadManager mDownLoadManager;
    private long mDownloadQueueId;
    /**
     * Name of the last enqueued download, taken from getFileTitle.
     */
    private String mFileName;
    /**
     * Whether write-storage permission is held. onCreate sets it from the current grant and
     * onRequestPermissionsResult updates it. The download listener checks it before enqueuing.
     */
    private boolean CheckPermission;

    /**
     * Only themes A and C set these. onMenuChangeFromLogin checks them for null for that reason.
     */
    private TextView mTxtName;
    private LinearLayout mSpecialLayout;

    /**
     * Bound to the looper of the thread that created the activity, so work posted here from RPC
     * and server callbacks runs on that thread. Codes map to clearing WebView history, showing a
     * coupon result (arg1 holds the server's result code) and forwarding error codes to
     * connectFailed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == HANDLE_CLEAR_HISTORY) {
                mWebView.clearHistory();
            } else if (msg.what == HANDLE_OPEN_QRRESULT) {
                showQRResultDialog(msg.arg1);
            } else if (msg.what == HANDLE_ERR_EMPTYDATA) {
                connectFailed(HANDLE_ERR_EMPTYDATA);
            } else if (msg.what == HANDLE_ERR_PARSING) {
                connectFailed(HANDLE_ERR_PARSING);
            } else if (msg.what == HANDLE_ERR_SEND) {
                connectFailed(HANDLE_ERR_SEND);
            } else if (msg.what == HANDLE_ERR_NETWORK) {
                connectFailed(HANDLE_ERR_NETWORK);
            } else if (msg.what == HANDLE_ERR_ETC) {
                connectFailed(HANDLE_ERR_ETC);
            }
        }
    };

    /**
     * Ids used both as button view ids (via setId) and as list item ids. onClick and onItemClick
     * switch on them.
     */
    private final int ID_LOGINOUT = 0;
    private final int ID_STAMP = 1;
    private final int ID_COUPON = 2;
    private final int ID_SETTING = 3;
    private final int ID_HOME = 4;
    private final int ID_SNS = 5;

    /**
     * Ids of the site pages in the drawer, 100 to 132. onItemClick maps each one to a path under
     * the domain URL.
     */
    private final int ID_DRAWER_MENU_0 = 100;
    private final int ID_DRAWER_MENU_1 = 101;
    private final int ID_DRAWER_MENU_2 = 102;
    private final int ID_DRAWER_MENU_3 = 103;
    private final int ID_DRAWER_MENU_4 = 104;
    private final int ID_DRAWER_MENU_5 = 105;
    private final int ID_DRAWER_MENU_6 = 106;
    private final int ID_DRAWER_MENU_7 = 107;
    private final int ID_DRAWER_MENU_8 = 108;
    private final int ID_DRAWER_MENU_9 = 109;
    private final int ID_DRAWER_MENU_10 = 110;
    private final int ID_DRAWER_MENU_11 = 111;
    private final int ID_DRAWER_MENU_12 = 112;
    private final int ID_DRAWER_MENU_13 = 113;
    private final int ID_DRAWER_MENU_14 = 114;
    private final int ID_DRAWER_MENU_15 = 115;
    private final int ID_DRAWER_MENU_16 = 116;
    private final int ID_DRAWER_MENU_17 = 117;
    private final int ID_DRAWER_MENU_18 = 118;
    private final int ID_DRAWER_MENU_19 = 119;
    private final int ID_DRAWER_MENU_20 = 120;
    private final int ID_DRAWER_MENU_21 = 121;
    private final int ID_DRAWER_MENU_22 = 122;
    private final int ID_DRAWER_MENU_23 = 123;
    private final int ID_DRAWER_MENU_24 = 124;
    private final int ID_DRAWER_MENU_25 = 125;
    private final int ID_DRAWER_MENU_26 = 126;
    private final int ID_DRAWER_MENU_27 = 127;
    private final int ID_DRAWER_MENU_28 = 128;
    private final int ID_DRAWER_MENU_29 = 129;
    private final int ID_DRAWER_MENU_30 = 130;
    private final int ID_DRAWER_MENU_31 = 131;
    private final int ID_DRAWER_MENU_32 = 132;

    private final int ID_DRAWER_MENU_ATTENDANCE = 210;


    /**
     * No layout is set here. The content view is chosen later in init, once onParseInitComplete
     * fires. Until then only the start URL is stored, storage permissions are requested, and the
     * download-complete receiver is registered; onDestroy unregisters it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passes this activity to the base class for both callback interfaces it implements;
        // onParseInitComplete and onServerConnectComplete handle the results.
        getApplicationKey(this, this);

        // Clearing the saved page makes the first onResume fall back to the domain URL.
        AppConfig.getInstance().setLastPage(null);
        Intent i = getIntent();
        String openUrl = i.getStringExtra("url");
        if (openUrl != null) {
            mUrlWillBeOpen = openUrl;
        }

        checkVerify();
        registerReceiver(mCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // Reads the grant as it stands now. On first launch the request from checkVerify is still
        // pending, so onRequestPermissionsResult refreshes the flag later.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            CheckPermission = false;
        } else {
            CheckPermission = true;
        }

    }

    /**
     * On a normal resume this reloads the last page, or the domain URL when none is saved, and
     * starts Parse initialisation once. Before init has created the WebView, loadURL only stores
     * the page, and initWebView loads the real start page. On return from another activity only
     * the flag is cleared, so the page the user was on stays put.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!mIsResumeFromActivity) {
            AppConfig config = AppConfig.getInstance();

            String lastPage = config.getLastPage();

            if (!mIsParseInit) {
                retryInitParse();
            } else {
                Logger.e(this, "already initParse Once");
            }

            lastPage = (lastPage == null) ? config.getDomainUrl() : lastPage;
            loadURL(lastPage);
        } else {
            mIsResumeFromActivity = false;
        }
    }

    /**
     * init runs on both success and failure, so the layout is built either way. It runs again on
     * every callback, which replaces the content view. A database error retries initialisation
     * only if no retry has been made yet.
     */
    @Override
    public void onParseInitComplete(boolean isSuccess, int errCode) {
        init();
        if (isSuccess) {
            showLoadingProgress(false);
            Logger.e(this, "onParseInitComplete");
        } else {
            if (errCode == HANDLE_ERR_DB) {
                if (!mIsParseInit) {
                    retryInitParse();
                } else {
                    Logger.e(this, "already initParse Once");
                }
            }
        }
    }

    /**
     * Reads the application id and client key from AppConfig and calls initParse on a new
     * AppBaseActivity instance. It then marks initialisation as attempted.
     */
    private void retryInitParse() {
        AppConfig config = AppConfig.getInstance();
        String applicationId = config.getApplicationId();
        String clientKey = config.getClientKey();
        AppBaseActivity ac = new AppBaseActivity();
        ac.initParse(applicationId, clientKey);

        mIsParseInit = true;
    }

    /**
     * Maps RPC error codes to handler codes, posted with a 200 ms delay so connectFailed shows its
     * dialog on the handler's thread. A response error or 404 shows the empty-data dialog when no
     * domain is configured and the server-error dialog otherwise. Request and network errors have
     * their own codes, and anything else becomes HANDLE_ERR_ETC.
     */
    @Override
    public void onServerConnectComplete(final boolean isSuccess, final int errCode) {
        Logger.e(this, "ServerConnect Code : " + errCode);
        if (isSuccess) {
            Logger.e(this, "ServerConnect isSuccess");
        } else {
            if (errCode == RPCBase.ERR_RESPONSE || errCode == 404) {
                AppConfig config = AppConfig.getInstance();

                if (config.getDomain() == null) {
                    mHandler.sendEmptyMessageDelayed(HANDLE_ERR_EMPTYDATA, 200);
                } else {
                    mHandler.sendEmptyMessageDelayed(HANDLE_ERR_PARSING, 200);
                }
            } else if (errCode == RPCBase.ERR_REQUEST) {
                mHandler.sendEmptyMessageDelayed(HANDLE_ERR_SEND, 200);
            } else if (errCode == RPCBase.ERR_NETWORK) {
                mHandler.sendEmptyMessageDelayed(HANDLE_ERR_NETWORK, 200);
            } else {
                mHandler.sendEmptyMessageDelayed(HANDLE_ERR_ETC, 200);
            }
        }
    }

    /**
     * Builds one dialog per error code. Empty-data and send errors offer only OK, which closes the
     * activity. Parsing and other errors offer yes, which only dismisses, and no, which finishes.
     * Network errors open system Settings on yes and finish on close. Any other code gets a dialog
     * with just the title.
     */
    private void connectFailed(int ErrCode) {
        final String strYes = getString(R.string.str_alert_yes);
        final String strNo = getString(R.string.str_alert_no);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.str_failed_title));
        if (ErrCode == HANDLE_ERR_EMPTYDATA) {
            builder.setMessage(getString(R.string.str_err_etc));
            builder.setPositiveButton(getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    showLoadingProgress(false);
                    dialog.dismiss();
                    finish();
                }
            });
        } else if (ErrCode == HANDLE_ERR_PARSING || ErrCode == HANDLE_ERR_ETC) {
            builder.setMessage(getString(R.string.str_err_server));
            builder.setPositiveButton(strYes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(strNo, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    finish();
                }
            });
        } else if (ErrCode == HANDLE_ERR_SEND) {
            builder.setMessage(getString(R.string.str_err_send));
            builder.setPositiveButton(getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    finish();
                }
            });
        } else if (ErrCode == HANDLE_ERR_NETWORK) {
            builder.setMessage(getString(R.string.str_err_network));
            builder.setPositiveButton(strYes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    showLoadingProgress(false);
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(getString(R.string.str_close), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Runs when the activity is reused for a new launch and loads the supplied url extra at once,
     * through the same session handling as any other load.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        String openUrl = intent.getStringExtra("url");
        if (intent != null) {
            if (openUrl != null) {
                mUrlWillBeOpen = openUrl;
                loadURL(mUrlWillBeOpen);
            }
        }
    }

    /**
     * Pairs with the registerReceiver in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mCompleteReceiver);
        showLoadingProgress(false);
    }

    /**
     * Skins 1 to 3 use drawer layouts, each with its own menu initialiser, and skin 4 uses a
     * layout without a drawer. No other skin value sets a content view. With skin 4, mDrawerLayout
     * and mMenu stay null, and onBackPressed and the progress handling depend on that.
     */
    private void init() {
        AppConfig config = AppConfig.getInstance();

        int theme = config.getAppSkin();
        Logger.e(this, "oncreate theme : " + theme);
        Log.e("devuser01", "oncreate theme : " + theme);
        if (theme == 1) {
            setContentView(R.layout.drawer_layout_activity);
        } else if (theme == 2) {
            setContentView(R.layout.drawer_layout_activity_1);
        } else if (theme == 3) {
            setContentView(R.layout.drawer_layout_activity_2);
        } else if (theme == 4) {
            setContentView(R.layout.no_drawer_layout_activity);
        }

        // The WebView and progress wheel are looked up for every skin, so each of the four layouts
        // must contain these ids.
        mWebView = (JalvaViaView) findViewById(R.id.drawer_layout_webview);

        mLoadingDlg = (ProgressWheel) findViewById(R.id.webview_progress);
        CommonUtils.setProgressWheel(this, mLoadingDlg);
        mLoadingDlg.spin();

        // Skin 4 skips the drawer wiring. The drawer listener registered here is what makes
        // onDrawerClosed run deferred actions.
        if (theme == 4) {
            Logger.e(this, "theme D");
        } else {
            mBtnOpenDrawer = (Button) findViewById(R.id.btn_OpenDrawer);
            mBtnOpenDrawer.setOnClickListener(this);

            mMenu = (LinearLayout) findViewById(R.id.drawer_layout_menu);
            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_layout);
            mDrawerLayout.setDrawerListener(this);

            if (theme == 1) {
                init_themeA();
            } else if (theme == 2) {
                init_themeB();
            } else if (theme == 3) {
                init_themeC();
            }
        }
        initWebView();
    }

    /**
     * Configures the WebView's clients, JavaScript bridge, cache, geolocation, zoom and file
     * access, installs the download listener and file chooser, and finally loads mUrlWillBeOpen
     * through loadURL.
     */
    private void initWebView() {
        mChromeLayout = (FrameLayout) findViewById(R.id.chrome_custom_layout);

        mWebView.setWebViewClient(new WebViewClientClass());
        mWebView.getSettings().setJavaScriptEnabled(true);

        // mWebChromeClient keeps this first instance even after the anonymous subclass below
        // replaces it on the WebView. Both instances read and write the activity's custom-view
        // fields, so onBackPressed can still hide fullscreen content through this reference.
        mWebChromeClient = new WebChromeClientClass();
        mWebView.addJavascriptInterface(this, "Android");
        mWebView.setWebChromeClient(mWebChromeClient);

        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setAppCacheEnabled(true);

        // Geolocation prompts are granted automatically by
        // WebChromeClientClass.onGeolocationPermissionsShowPrompt.
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setGeolocationDatabasePath(getFilesDir().getPath());

        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setSaveFormData(true);

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // File and content URLs may be loaded, but pages from file URLs cannot read other file
        // URLs or other origins.
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Calls after this point override earlier ones: the app cache ends disabled and the wide
        // viewport ends off.
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Without storage permission the user gets a toast and nothing is queued. Otherwise the
        // file goes to DownloadManager for the public Downloads folder, with a notification when
        // it finishes, and mCompleteReceiver shows the completion toast.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                if(!CheckPermission) {
                    Toast.makeText(getApplicationContext(), "첨부 파일을 다운로드 받기 위해 앱을 완전히 종료 후 다시 실행시켜 기기 사진, 미디어, 파일 액세스 권한을 허용해주십시요.", Toast.LENGTH_LONG).show();
                } else {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    // The saved file name and the notification title can differ. The title always
                    // comes from URLUtil.guessFileName, while the file name prefers the text after
                    // origin= in the URL. For example, a URL containing ?origin=report.pdf is
                    // saved as report.pdf.
                    String fileName = getFileTitle(url, userAgent, contentDisposition);
                    request.setDescription("Download file...");
                    request.setTitle(URLUtil.guessFileName(url, userAgent, contentDisposition));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                    // Queue the download.
                    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    downloadManager.enqueue(request);
                    mFileName = fileName;
                    Toast.makeText(getApplicationContext(), "선택하신 파일을 다운로드 중입니다.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Handles file inputs on platforms that call onShowFileChooser. It offers a gallery picker
        // of image types, with a camera capture added as an extra initial choice. The camera
        // writes to a jalvavia folder under Pictures, named IMG_ plus the current epoch
        // milliseconds with a .jpg extension. Returning true promises WebView that
        // filePathCallback will be answered, which onActivityResult does.
        mWebView.setWebChromeClient(new WebChromeClientClass() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Any callback still pending from an earlier chooser is replaced by the new one.
                if (filePathCallbackLollipop != null) {
                    filePathCallbackLollipop = null;
                }
                filePathCallbackLollipop = filePathCallback;

                Intent intentThatCalled = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "jalvavia");
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                File photo = new File(folder + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg");
                mCapturedImageURI = Uri.fromFile(photo);
                intentThatCalled.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);

                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");

                Intent intentArray[] = new Intent[1];
                intentArray[0] = intentThatCalled;

                Intent chooserIntent = Intent.createChooser(contentSelectionIntent, getString(R.string.str_choose_image));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                startActivityForResult(chooserIntent, FILECHOOSER_REQUEST_CODE);
                return true;
            }
        });
        // loadURL wraps the target in the session page when a user id is stored, and falls back to
        // the domain URL when it is null.
        loadURL(mUrlWillBeOpen);
    }

    /**
     * Called from page JavaScript as Android.openGallery. Only div is kept. The picked image comes
     * back under RESULT_JSFILECHOOSER, and updateFile writes its path into that element's src.
     */
    @JavascriptInterface
    public void openGallery(String message, String div) {
        Logger.d(this, "Call by WebopenAppFileChooser : " + message + " , " + div);
        mDivId = div;

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "File Chooser"), RESULT_JSFILECHOOSER);
    }

    /**
     * Returns false when the package manager throws NameNotFoundException for pkgName, and true
     * otherwise.
     */
    public static boolean isPackageInstalled(Context ctx, String pkgName) {
        try {
            ctx.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Two-button dialog. leftBtn is the positive button and rightBtn the negative, each wired to
     * the listener passed beside it.
     */
    public void showAlert(String message, String leftBtn,
                          DialogInterface.OnClickListener alertY, String rightBtn,
                          DialogInterface.OnClickListener alertN) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton(leftBtn, alertY);
        alertBuilder.setNegativeButton(rightBtn, alertN);
        alertBuilder.create().show();
    }

    /**
     * The flag is set first so the onResume that follows this result does not reload the last page
     * over whatever this method loads.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        mIsResumeFromActivity = true;

        // A successful login returns type login with userid and level, where level defaults to 0.
        // The user is tagged on the Parse installation, which is saved in the background, stored
        // in AppConfig, and shown in the menu labels. History is then cleared and the login page
        // for that user is loaded.
        if (requestCode == RESULT_CODE_LOGIN) {
            String url = null;
            if (resultCode == RESULT_OK) {
                String type = intent.getStringExtra("type");
                if (type.equals("login")) {
                    AppConfig config = AppConfig.getInstance();
                    String userId = intent.getStringExtra("userid");
                    int level = intent.getIntExtra("level", 0);
                    url = config.getLoginPage(userId);
                    ParseInstallation currentInstallation = ParseInstallation.getCurrentInstallation();
                    currentInstallation.put("member_id", userId);
                    currentInstallation.put("member_level", level);
                    currentInstallation.put("webid", "taekwondobusan");
                    currentInstallation.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(ParseException arg0) {
                            Logger.d(this, "Save User info to Parse.com finish");
                        }
                    });
                    config.setUserId(userId);

                    onMenuChangeFromLogin(true);
                }

                if (url != null) {
                    mWebView.clearHistory();
                    loadURL(url);
                }
            }
        } else if (requestCode == RESULT_QR_BAR_SCAN) {
            if (resultCode == RESULT_OK) {
                decodeQrData(intent.getStringExtra("SCAN_RESULT"));
            } else if (resultCode == RESULT_CANCELED && intent != null) {
                String error = intent.getStringExtra("ERROR_INFO");
                if (!TextUtils.isEmpty(error)) {
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == RESULT_FILECHOOSER) {
            if (null == mUploadMessage) return;
            Uri result;
            if (intent == null || resultCode != RESULT_OK) {
                result = null;
            } else {
                result = intent.getData();
            }

            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == RESULT_JSFILECHOOSER) {
            Uri result = null;
            if (intent == null || resultCode != RESULT_OK) {
                result = null;
            } else {
                result = intent.getData();
            }

            if (result != null) {
                updateFile(result);
            }
        } else if (requestCode == RESULT_CODE_SETTING) {
            // Nothing to do for this request code.
        } else if (requestCode == FILECHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            if (null != filePathCallbackLollipop && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                if (results != null) {
                    filePathCallbackLollipop.onReceiveValue(results);
                } else {
                    filePathCallbackLollipop.onReceiveValue(new Uri[]{mCapturedImageURI});
                }
                filePathCallbackLollipop = null;
            }
        } else {
            mCapturedImageURI = null;
            filePathCallbackLollipop.onReceiveValue(null);
        }
    }

    /**
     * Resolves a real file path for the picked URI, then builds a javascript: URL that sets the
     * src of the element whose id is mDivId. For example, id photo1 and path /sdcard/a.jpg give
     * javascript:$("#photo1").attr("src","/sdcard/a.jpg");. The background step only builds the
     * string; onPostExecute loads it on the UI thread.
     */
    private void updateFile(Uri result) {
        Logger.d(this, "updateFile");
        final String filePath = CommonUtils.filePathFromUri(this, result);

        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... arg0) {
                String request = "javascript:$(\"#" + mDivId + "\").attr(\"src\",\"" + filePath + "\");";
                Logger.d(this, request);
                return request;
            }

            @Override
            protected void onPostExecute(String request) {
                mWebView.loadUrl(request);
            }
        }.execute();
    }

    /**
     * The scanned text is decrypted with AES256Cipher, and the plaintext is expected as a user
     * sequence, @, then a coupon sequence; 42@1007 gives userSeq 42 and couponSeq 1007. Text
     * without @ makes substring(0, -1) throw, and a non-numeric prefix makes parseInt throw. Both
     * are caught and show result 0. A parsed response is posted to mHandler with its result code.
     * onFailed does nothing, so a failed request shows no dialog.
     */
    private void decodeQrData(final String rawData) {
        if (rawData == null) {
            Logger.e(this, "Scan data is null");
        }

        Logger.e(this, "Scan Raw data : " + rawData);

        try {
            String org = AES256Cipher.AES_Decode(rawData, AES256Cipher.AES_KEY);
            int userSeq = Integer.parseInt(org.substring(0, org.indexOf("@")));
            String couponSeq = org.substring(org.indexOf("@") + 1, org.length());

            RPCListener listener = new RPCListener() {

                @Override
                public void onResponse(int msgid, final RPCParser parser) {
                    if (parser != null) {
                        Res_redeemCoupon res = (Res_redeemCoupon) parser;
                        if (res.parsing()) {
                            Message msg = new Message();
                            msg.what = HANDLE_OPEN_QRRESULT;
                            msg.arg1 = res.result;
                            mHandler.sendMessage(msg);
                        } else
                            Logger.e(this, "Parsing Error");
                    }
                }

                @Override
                public void onFailed(int msgid, int code, String phrase) {

                }

            };

            RPC_redeemCoupon redeem = new RPC_redeemCoupon(listener);
            redeem.setQRData(couponSeq, userSeq);
            redeem.build();
            redeem.send();
        } catch (Exception e) {
            e.printStackTrace();
            showQRResultDialog(0);
        }
    }

    /**
     * Result codes 0 to 3 each select a message string. Any other value shows the notice title and
     * an OK button with no message.
     */
    public void showQRResultDialog(int res) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(getString(R.string.str_notice));

        if (res == 0) {
            alertBuilder.setMessage(R.string.str_coupon_res_0);
        } else if (res == 1) {
            alertBuilder.setMessage(R.string.str_coupon_res_1);
        } else if (res == 2) {
            alertBuilder.setMessage(R.string.str_coupon_res_2);
        } else if (res == 3) {
            alertBuilder.setMessage(R.string.str_coupon_res_3);
        }
        alertBuilder.setPositiveButton("OK", null);
        alertBuilder.create().show();
    }

    /**
     * Time of the last Back press that navigated WebView history, used for the one-second
     * double-press check.
     */
    private long mLastBackTime = 0;

    /**
     * A Back press within 1000 ms of a history step asks to exit; a step at 5000 ms and a press at
     * 5600 ms give 600, so the exit dialog shows. Otherwise Back first leaves fullscreen content,
     * then closes an open drawer with no pending action, then steps back in history, and finally
     * asks to exit. Only history steps update mLastBackTime.
     */
    public void onBackPressed() {
        if (System.currentTimeMillis() - mLastBackTime < 1000) {
            showExitDialog();
        } else {
            if (mChromeCustomView != null) {
                mWebChromeClient.onHideCustomView();
            } else if (mDrawerLayout != null && mMenu != null) {
                if (mDrawerLayout.isDrawerOpen(mMenu)) {
                    mClosedAction = SLIDE_CLOSE_ACTION_NONE;
                    mDrawerLayout.closeDrawers();
                } else {

                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        mLastBackTime = System.currentTimeMillis();
                    } else {
                        showExitDialog();
                    }
                }
            } else if (mWebView != null) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    mLastBackTime = System.currentTimeMillis();
                } else {
                    showExitDialog();
                }
            } else {
                Logger.e(this, "backpressed");
                finish();
            }
        }
    }

    private void loadURL(String url) {
        AppConfig config = AppConfig.getInstance();
        String id = config.getUserId();
        AppConfig.getInstance().setLastPage(url);
        if (mWebView != null) {
            try {
                if (id != null) {
                    if (url != null) {
                        url = config.getSessionPage(id, url);
                    } else {
                        url = config.getSessionPage(id, AppConfig.getInstance().getDomainUrl());
                    }
                } else {
                    if (url != null) {
                        Logger.d(this, "id is null");
                    } else {
                        url = AppConfig.getInstance().getDomainUrl();
                    }
                }
            } catch (Exception e) {
                url = null;
                e.printStackTrace();
            }

            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            mWebView.loadUrl(url);
        }
    }

    /**
     * Runs the action chosen before the drawer closed, after resetting the WebView scale to 1.
     * Stamp opens the admin screen for user level 10, the client screen for other logged-in users,
     * and a toast when logged out. Coupon opens the QR scanner for level 10 and the coupon list
     * otherwise. Login/logout opens login when no user id is stored and logs out when one is.
     */
    @Override
    public void onDrawerClosed(View view) {
        mIsOpened = false;
        onScaleXY(1.0f);

        switch (mClosedAction) {
            case SLIDE_CLOSE_ACTION_STAMP:
                boolean isLogin = AppConfig.getInstance().getUserId() != null;
                if (isLogin) {
                    if (AppConfig.getInstance().getUserLevel() == 10)
                        startActivity(new Intent(SlidingMenuActivity.this, StampAdminActivity.class));
                    else startActivity(new Intent(SlidingMenuActivity.this, StampClientActivity.class));
                } else {
                    Toast.makeText(SlidingMenuActivity.this, getString(R.string.str_be_login), Toast.LENGTH_LONG).show();
                }

                break;
            case SLIDE_CLOSE_ACTION_COUPON:
                if (AppConfig.getInstance().getUserLevel() == 10)
                    startZBar();
                else startActivity(new Intent(SlidingMenuActivity.this, CouponListActivity.class));
                break;
            case SLIDE_CLOSE_ACTION_LINKEXPAGE:
                loadExWebView();
                break;
            case SLIDE_CLOSE_ACTION_LINKPAGE:
                loadURL(mUrlWillBeOpen);
                break;
            case SLIDE_CLOSE_ACTION_LOGINOUT:
                if (AppConfig.getInstance().getUserId() == null) {
                    openLoginActivity();
                } else {
                    logoutProcess();
                }
                break;
            case SLIDE_CLOSE_ACTION_SETTING:
                startActivity(new Intent(SlidingMenuActivity.this, SettingActivity.class));
                break;
            case SLIDE_CLOSE_ACTION_CHECK:
                break;
            case SLIDE_CLOSE_ACTION_QRREADER:
                break;
            case SLIDE_CLOSE_ACTION_NONE:
                break;
        }

        mClosedAction = SLIDE_CLOSE_ACTION_NONE;
    }

    /**
     * 0.95 is the end point of the slide scaling, matching onDrawerSlide at offset 1 while
     * opening.
     */
    @Override
    public void onDrawerOpened(View view) {
        mIsOpened = true;
        onScaleXY(0.95f);
    }

    /**
     * Shrinks the page by up to 5 percent as the drawer slides. Opening from closed gives 1 -
     * offset/20, so offset 0.5 gives 0.975 and offset 1 gives 0.95. Closing from open gives 0.95 +
     * (1 - offset)/20, so offset 0 gives 1.0. Both formulas meet their end states without a jump.
     */
    @Override
    public void onDrawerSlide(View view, float offset) {
        Float ratio = mIsOpened ? 0.95f + (1.0f - offset) / 20 : 1.0f - offset / 20;
        onScaleXY(ratio);
    }

    @Override
    public void onDrawerStateChanged(int i) {

    }

    /**
     * View.setScaleX and setScaleY need Honeycomb or later. Older versions only log and the page
     * keeps its size.
     */
    public void onScaleXY(Float ratio) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.setScaleX(ratio);
            mWebView.setScaleY(ratio);
        } else {
            Logger.e(this, "Version Code : " + Build.VERSION.SDK_INT);
        }
    }

    /**
     * Builds the theme A drawer: header name and login button, a row of three special buttons, and
     * a plain ListView of site pages. When the app options contain both stamp and coupon, the row
     * is shown. Otherwise the row is hidden and whichever of stamp and coupon is enabled becomes a
     * list item. getAppOpt must not return null, since contains is called on it directly.
     */
    private void init_themeA() {
        mTxtName = (TextView) findViewById(R.id.txt_name);
        mBtnLogin = (Button) findViewById(R.id.btn_login);
        mBtnLogin.setId(ID_LOGINOUT);
        mBtnLogin.setOnClickListener(this);

        AppConfig config = AppConfig.getInstance();

        if (config.getUserId() == null) {
            mBtnLogin.setText(R.string.str_login);
            mTxtName.setText(R.string.str_name_login);
        } else {
            mBtnLogin.setText(R.string.str_logout);
            mTxtName.setText(config.getUserName());
        }
        mSpecialLayout = (LinearLayout) findViewById(R.id.btn_special_layout);
        mBtnStamp = (Button) findViewById(R.id.btn_first);
        mBtnCoupon = (Button) findViewById(R.id.btn_second);
        mBtnSetting = (Button) findViewById(R.id.btn_third);
        mBtnStamp.setId(ID_STAMP);
        mBtnCoupon.setId(ID_COUPON);
        mBtnSetting.setId(ID_SETTING);
        mBtnStamp.setOnClickListener(this);
        mBtnCoupon.setOnClickListener(this);
        mBtnSetting.setOnClickListener(this);

        String appOptions = config.getAppOpt();

        ListView mListView = (ListView) findViewById(R.id.drawer_layout_list);
        mListView.setDivider(null);
        final ListViewExAdapter Adapter = new ListViewExAdapter(this);
        boolean isLogin = config.getUserId() != null;
        if (appOptions.contains("stamp") && appOptions.contains("coupon")) {
            mSpecialLayout.setVisibility(View.VISIBLE);
        } else {
            mSpecialLayout.setVisibility(View.GONE);
            if (appOptions.contains("stamp"))
                Adapter.addItem(ID_STAMP, MENU_TYPE_NOR, getString(R.string.str_stamp), getResources().getDrawable(R.drawable.btn_stamp), true);
            if (appOptions.contains("coupon"))
                Adapter.addItem(ID_COUPON, MENU_TYPE_NOR, getString(R.string.str_coupon), getResources().getDrawable(R.drawable.btn_cp), true);
        }
        Adapter.addItem(ID_HOME, MENU_TYPE_NOR, getString(R.string.str_home), getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_0, MENU_TYPE_NOR, "협회소개", getResources().getDrawable(R.drawable.list_btn_01), false);
        Adapter.addItem(ID_DRAWER_MENU_1, MENU_TYPE_NOR, "인사말", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_2, MENU_TYPE_NOR, "회장과의 대화", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_3, MENU_TYPE_NOR, "조직 및 구성", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_4, MENU_TYPE_NOR, "협회위치", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_5, MENU_TYPE_NOR, "협회소식", getResources().getDrawable(R.drawable.list_btn_01), false);
        Adapter.addItem(ID_DRAWER_MENU_6, MENU_TYPE_NOR, "협회 공지사항", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_7, MENU_TYPE_NOR, "지회 공지사항", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_8, MENU_TYPE_NOR, "교육안내", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_9, MENU_TYPE_NOR, "연간일정", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_10, MENU_TYPE_NOR, "회원전용 공지사항", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_11, MENU_TYPE_NOR, "접수계산", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_12, MENU_TYPE_NOR, "지회별체육관현황", getResources().getDrawable(R.drawable.list_btn_01), false);
        Adapter.addItem(ID_DRAWER_MENU_13, MENU_TYPE_NOR, "체육관찾기", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_14, MENU_TYPE_NOR, "등록팀현황", getResources().getDrawable(R.drawable.list_btn_01), false);
        Adapter.addItem(ID_DRAWER_MENU_15, MENU_TYPE_NOR, "등록팀현황", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_16, MENU_TYPE_NOR, "알림마당", getResources().getDrawable(R.drawable.list_btn_01), false);
        Adapter.addItem(ID_DRAWER_MENU_17, MENU_TYPE_NOR, "태권도소식", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_18, MENU_TYPE_NOR, "체육관매도, 구인구직", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_19, MENU_TYPE_NOR, "경조사알림", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_20, MENU_TYPE_NOR, "아름다운 글 남기는 곳", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_21, MENU_TYPE_NOR, "광고/홍보", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_22, MENU_TYPE_NOR, "자료실", getResources().getDrawable(R.drawable.list_btn_01), false);
        Adapter.addItem(ID_DRAWER_MENU_23, MENU_TYPE_NOR, "서식자료실", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_24, MENU_TYPE_NOR, "기타자료실", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_25, MENU_TYPE_NOR, "도장등록구비서류", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_26, MENU_TYPE_NOR, "회원복지관", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_27, MENU_TYPE_NOR, "온라인서비스", getResources().getDrawable(R.drawable.list_btn_01), false);
        Adapter.addItem(ID_DRAWER_MENU_28, MENU_TYPE_NOR, "선수등록", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_29, MENU_TYPE_NOR, "임원등록", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_30, MENU_TYPE_NOR, "대회참가신청", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_31, MENU_TYPE_NOR, "교육신청", getResources().getDrawable(R.drawable.list_btn_01), true);
        Adapter.addItem(ID_DRAWER_MENU_32, MENU_TYPE_NOR, "증명서발급신청", getResources().getDrawable(R.drawable.list_btn_01), true);
        // This is the exact negation of the row check above, so Settings appears in the list only
        // when the special button row is hidden.
        if (!appOptions.contains("stamp") || !appOptions.contains("coupon"))
            Adapter.addItem(ID_SETTING, MENU_TYPE_NOR, getString(R.string.str_setting), getResources().getDrawable(R.drawable.btn_set), true);

        mListView.setAdapter(Adapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Builds the theme B drawer: bottom buttons for stamp, coupon, settings, home and login, with
     * stamp or coupon hidden when the app options lack it, and an ExpandableListView of the same
     * site pages.
     */
    private void init_themeB() {
        AppConfig config = AppConfig.getInstance();
        mSpecialLayout = (LinearLayout) findViewById(R.id.btn_special_layout);
        mBtnStamp = (Button) findViewById(R.id.btn_stamp);
        mBtnCoupon = (Button) findViewById(R.id.btn_coupon);
        mBtnSetting = (Button) findViewById(R.id.btn_setting);
        mBtnHome = (Button) findViewById(R.id.btn_home);
        mBtnLogin = (Button) findViewById(R.id.btn_login);

        mBtnStamp.setId(ID_STAMP);
        mBtnCoupon.setId(ID_COUPON);
        mBtnSetting.setId(ID_SETTING);
        mBtnHome.setId(ID_HOME);
        mBtnLogin.setId(ID_LOGINOUT);

        mBtnStamp.setOnClickListener(this);
        mBtnCoupon.setOnClickListener(this);
        mBtnSetting.setOnClickListener(this);
        mBtnHome.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);

        if (config.getUserId() == null) {
            mBtnLogin.setText(R.string.str_login);
        } else {
            mBtnLogin.setText(R.string.str_logout);
        }

        String appOptions = config.getAppOpt();

        ExpandableListView mListView = (ExpandableListView) findViewById(R.id.drawer_layout_list);
        mListView.setDivider(null);
        final ListViewAdapterB adapter = new ListViewAdapterB(this);

        if (!appOptions.contains("stamp")) {
            mBtnStamp.setVisibility(View.GONE);
        }
        if (!appOptions.contains("coupon")) {
            mBtnCoupon.setVisibility(View.GONE);
        }

        Drawable drawable = getResources().getDrawable(R.drawable.list_btn_01);

        adapter.addItem(ID_DRAWER_MENU_0, MENU_TYPE_NOR, "협회소개", drawable, false);
        adapter.addItem(ID_DRAWER_MENU_1, MENU_TYPE_NOR, "인사말", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_2, MENU_TYPE_NOR, "회장과의 대화", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_3, MENU_TYPE_NOR, "조직 및 구성", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_4, MENU_TYPE_NOR, "협회위치", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_5, MENU_TYPE_NOR, "협회소식", getResources().getDrawable(R.drawable.list_btn_01), false);
        adapter.addItem(ID_DRAWER_MENU_6, MENU_TYPE_NOR, "협회 공지사항", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_7, MENU_TYPE_NOR, "지회 공지사항", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_8, MENU_TYPE_NOR, "교육안내", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_9, MENU_TYPE_NOR, "연간일정", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_10, MENU_TYPE_NOR, "회원전용 공지사항", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_11, MENU_TYPE_NOR, "접수계산", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_12, MENU_TYPE_NOR, "지회별체육관현황", getResources().getDrawable(R.drawable.list_btn_01), false);
        adapter.addItem(ID_DRAWER_MENU_13, MENU_TYPE_NOR, "체육관찾기", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_14, MENU_TYPE_NOR, "등록팀현황", getResources().getDrawable(R.drawable.list_btn_01), false);
        adapter.addItem(ID_DRAWER_MENU_15, MENU_TYPE_NOR, "등록팀현황", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_16, MENU_TYPE_NOR, "알림마당", getResources().getDrawable(R.drawable.list_btn_01), false);
        adapter.addItem(ID_DRAWER_MENU_17, MENU_TYPE_NOR, "태권도소식", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_18, MENU_TYPE_NOR, "체육관매도, 구인구직", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_19, MENU_TYPE_NOR, "경조사알림", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_20, MENU_TYPE_NOR, "아름다운 글 남기는 곳", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_21, MENU_TYPE_NOR, "광고/홍보", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_22, MENU_TYPE_NOR, "자료실", getResources().getDrawable(R.drawable.list_btn_01), false);
        adapter.addItem(ID_DRAWER_MENU_23, MENU_TYPE_NOR, "서식자료실", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_24, MENU_TYPE_NOR, "기타자료실", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_25, MENU_TYPE_NOR, "도장등록구비서류", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_26, MENU_TYPE_NOR, "회원복지관", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_27, MENU_TYPE_NOR, "온라인서비스", getResources().getDrawable(R.drawable.list_btn_01), false);
        adapter.addItem(ID_DRAWER_MENU_28, MENU_TYPE_NOR, "선수등록", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_29, MENU_TYPE_NOR, "임원등록", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_30, MENU_TYPE_NOR, "대회참가신청", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_31, MENU_TYPE_NOR, "교육신청", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_32, MENU_TYPE_NOR, "증명서발급신청", getResources().getDrawable(R.drawable.list_btn_01), true);
        // Placed after the last addItem and before setAdapter. New menu items must be added above
        // it.
        adapter.didFinishAddItem();
        mListView.setAdapter(adapter);
        mListView.setGroupIndicator(null);
        // A group with no children behaves like a leaf and is forwarded to onItemClick. Returning
        // false lets the list still handle its default group expand and collapse. onItemClick
        // selects the page by the id argument, not by the position passed here.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (adapter.getChildrenCount(groupPosition) == 0) {
                    onItemClick(null, v, groupPosition, id);
                }
                return false;
            }
        });
        mListView.setOnChildClickListener(new android.widget.ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                onItemClick(null, v, childPosition, id);
                return false;
            }
        });
        // Expanding a group collapses all the others, so only one section is open at a time.
        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (i != groupPosition) {
                        mListView.collapseGroup(i);
                    }
                }
            }
        });
    }

    /**
     * Builds the theme C drawer: the header name and login of theme A, plus the stamp, coupon and
     * settings buttons and expandable list of theme B, with ListViewAdapterC.
     */
    private void init_themeC() {
        mTxtName = (TextView) findViewById(R.id.txt_name);
        mBtnHome = (Button) findViewById(R.id.btn_home);
        mBtnHome.setId(ID_HOME);
        mBtnHome.setOnClickListener(this);
        mBtnLogin = (Button) findViewById(R.id.btn_login);
        mBtnLogin.setId(ID_LOGINOUT);
        mBtnLogin.setOnClickListener(this);

        AppConfig config = AppConfig.getInstance();

        if (config.getUserId() == null) {
            mBtnLogin.setText(R.string.str_login);
            mTxtName.setText(R.string.str_name_login);
        } else {
            mBtnLogin.setText(R.string.str_logout);
            mTxtName.setText(config.getUserName());
        }
        mBtnStamp = (Button) findViewById(R.id.btn_stamp);
        mBtnCoupon = (Button) findViewById(R.id.btn_coupon);
        mBtnSetting = (Button) findViewById(R.id.btn_setting);
        mBtnStamp.setId(ID_STAMP);
        mBtnCoupon.setId(ID_COUPON);
        mBtnSetting.setId(ID_SETTING);
        mBtnStamp.setOnClickListener(this);
        mBtnCoupon.setOnClickListener(this);
        mBtnSetting.setOnClickListener(this);

        final String appOptions = config.getAppOpt();

        ExpandableListView mListView = (ExpandableListView) findViewById(R.id.drawer_layout_list);
        mListView.setDivider(null);
        final ListViewAdapterC adapter = new ListViewAdapterC(this);

        if (!appOptions.contains("stamp")) {
            mBtnStamp.setVisibility(View.GONE);
        }
        if (!appOptions.contains("coupon")) {
            mBtnCoupon.setVisibility(View.GONE);
        }

        Drawable drawable = getResources().getDrawable(R.drawable.list_btn_01);

        adapter.addItem(ID_DRAWER_MENU_0, MENU_TYPE_NOR, "협회소개", drawable, false);
        adapter.addItem(ID_DRAWER_MENU_1, MENU_TYPE_NOR, "인사말", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_2, MENU_TYPE_NOR, "회장과의 대화", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_3, MENU_TYPE_NOR, "조직 및 구성", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_4, MENU_TYPE_NOR, "협회위치", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_5, MENU_TYPE_NOR, "협회소식", getResources().getDrawable(R.drawable.list_btn_01), false);
        adapter.addItem(ID_DRAWER_MENU_6, MENU_TYPE_NOR, "협회 공지사항", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_7, MENU_TYPE_NOR, "지회 공지사항", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_8, MENU_TYPE_NOR, "교육안내", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_9, MENU_TYPE_NOR, "연간일정", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_10, MENU_TYPE_NOR, "회원전용 공지사항", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_11, MENU_TYPE_NOR, "접수계산", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_12, MENU_TYPE_NOR, "지회별체육관현황", getResources().getDrawable(R.drawable.list_btn_01), false);
        adapter.addItem(ID_DRAWER_MENU_13, MENU_TYPE_NOR, "체육관찾기", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_14, MENU_TYPE_NOR, "등록팀현황", getResources().getDrawable(R.drawable.list_btn_01), false);
        adapter.addItem(ID_DRAWER_MENU_15, MENU_TYPE_NOR, "등록팀현황", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_16, MENU_TYPE_NOR, "알림마당", getResources().getDrawable(R.drawable.list_btn_01), false);
        adapter.addItem(ID_DRAWER_MENU_17, MENU_TYPE_NOR, "태권도소식", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_18, MENU_TYPE_NOR, "체육관매도, 구인구직", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_19, MENU_TYPE_NOR, "경조사알림", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_20, MENU_TYPE_NOR, "아름다운 글 남기는 곳", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_21, MENU_TYPE_NOR, "광고/홍보", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_22, MENU_TYPE_NOR, "자료실", getResources().getDrawable(R.drawable.list_btn_01), false);
        adapter.addItem(ID_DRAWER_MENU_23, MENU_TYPE_NOR, "서식자료실", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_24, MENU_TYPE_NOR, "기타자료실", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_25, MENU_TYPE_NOR, "도장등록구비서류", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_26, MENU_TYPE_NOR, "회원복지관", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_27, MENU_TYPE_NOR, "온라인서비스", getResources().getDrawable(R.drawable.list_btn_01), false);
        adapter.addItem(ID_DRAWER_MENU_28, MENU_TYPE_NOR, "선수등록", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_29, MENU_TYPE_NOR, "임원등록", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_30, MENU_TYPE_NOR, "대회참가신청", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_31, MENU_TYPE_NOR, "교육신청", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.addItem(ID_DRAWER_MENU_32, MENU_TYPE_NOR, "증명서발급신청", getResources().getDrawable(R.drawable.list_btn_01), true);
        adapter.didFinishAddItem();
        mListView.setAdapter(adapter);
        mListView.setGroupIndicator(null);
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (adapter.getChildrenCount(groupPosition) == 0) {
                    onItemClick(null, v, groupPosition, id);
                }
                return false;
            }
        });
        mListView.setOnChildClickListener(new android.widget.ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                onItemClick(null, v, childPosition, id);
                return false;
            }
        });
        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (i != groupPosition) {
                        mListView.collapseGroup(i);
                    }
                }
            }
        });
    }

    /**
     * Updates only the labels that exist in the current theme. Theme B sets no name view, and the
     * no-drawer layout sets neither field.
     */
    private void onMenuChangeFromLogin(boolean onLogin) {
        if (onLogin) {
            AppConfig config = AppConfig.getInstance();
            if (mTxtName != null) {
                mTxtName.setText(config.getUserName());
            }
            if (mBtnLogin != null) {
                mBtnLogin.setText(getString(R.string.str_logout));
            }
        } else {
            if (mTxtName != null) {
                mTxtName.setText(R.string.str_name_login);
            }
            if (mBtnLogin != null) {
                mBtnLogin.setText(getString(R.string.str_login));
            }
        }
    }

    /**
     * Forwards a child tap to onItemClick and returns true to report it handled. Themes B and C
     * register their own anonymous child listeners, which return false.
     */
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        onItemClick(null, v, childPosition, id);
        return true;
    }

    /**
     * Opens mUrlExWebView in whichever app handles ACTION_VIEW for it, then clears it.
     */
    public void loadExWebView() {
        if (mUrlExWebView != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrlExWebView)));
            mUrlExWebView = null;
        }
    }

    /**
     * Each call first assumes a page link. Site-page ids set mUrlWillBeOpen to the domain URL plus
     * a fixed path; several pairs share a path, such as 0 and 1, 12 and 13, and 22 and 23. Stamp,
     * coupon and settings swap in their own close action. An unknown id resets the action and
     * returns without closing the drawer, so nothing happens.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long pIdNum) {
        Logger.d(this, "OnItemClick");
        AppConfig config = AppConfig.getInstance();
        mClosedAction = SLIDE_CLOSE_ACTION_LINKPAGE;
        int id = (int) pIdNum;

        switch (id) {
            case ID_DRAWER_MENU_0:
                mUrlWillBeOpen = config.getDomainUrl() + "/p_contents/sub_intro";
                break;
            case ID_DRAWER_MENU_1:
                mUrlWillBeOpen = config.getDomainUrl() + "/p_contents/sub_intro";
                break;
            case ID_DRAWER_MENU_2:
                mUrlWillBeOpen = config.getDomainUrl() + "/p_contents/sub_01_07";
                break;
            case ID_DRAWER_MENU_3:
                mUrlWillBeOpen = config.getDomainUrl() + "/p_contents/sub_01_01";
                break;
            case ID_DRAWER_MENU_4:
                mUrlWillBeOpen = config.getDomainUrl() + "/p_contents/sub_01_02";
                break;
            case ID_DRAWER_MENU_5:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/notice/";
                break;
            case ID_DRAWER_MENU_6:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/notice/";
                break;
            case ID_DRAWER_MENU_7:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/notice_jihe/";
                break;
            case ID_DRAWER_MENU_8:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/educa/";
                break;
            case ID_DRAWER_MENU_9:
                mUrlWillBeOpen = config.getDomainUrl() + "/p_contents/sub_04_01/";
                break;
            case ID_DRAWER_MENU_10:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/notice_mem/";
                break;
            case ID_DRAWER_MENU_11:
                mUrlWillBeOpen = config.getDomainUrl() + "/_calculate/receipt_form/";
                break;
            case ID_DRAWER_MENU_12:
                mUrlWillBeOpen = config.getDomainUrl() + "/_branch/";
                break;
            case ID_DRAWER_MENU_13:
                mUrlWillBeOpen = config.getDomainUrl() + "/_branch/";
                break;
            case ID_DRAWER_MENU_14:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/team/";
                break;
            case ID_DRAWER_MENU_15:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/team/";
                break;
            case ID_DRAWER_MENU_16:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/news/";
                break;
            case ID_DRAWER_MENU_17:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/news/";
                break;
            case ID_DRAWER_MENU_18:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/jobs/";
                break;
            case ID_DRAWER_MENU_19:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/inform/";
                break;
            case ID_DRAWER_MENU_20:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/beauty/";
                break;
            case ID_DRAWER_MENU_21:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/promote/";
                break;
            case ID_DRAWER_MENU_22:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/down2/";
                break;
            case ID_DRAWER_MENU_23:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/down2/";
                break;
            case ID_DRAWER_MENU_24:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/down1/";
                break;
            case ID_DRAWER_MENU_25:
                mUrlWillBeOpen = config.getDomainUrl() + "/p_contents/sub_document";
                break;
            case ID_DRAWER_MENU_26:
                mUrlWillBeOpen = config.getDomainUrl() + "/_board/bbs_list/wellbeing/";
                break;
            case ID_DRAWER_MENU_27:
                mUrlWillBeOpen = config.getDomainUrl() + "/_member/member_form/player";
                break;
            case ID_DRAWER_MENU_28:
                mUrlWillBeOpen = config.getDomainUrl() + "/_member/player_list/";
                break;
            case ID_DRAWER_MENU_29:
                mUrlWillBeOpen = config.getDomainUrl() + "/_member/officer_list/";
                break;
            case ID_DRAWER_MENU_30:
                mUrlWillBeOpen = config.getDomainUrl() + "/_match/";
                break;
            case ID_DRAWER_MENU_31:
                mUrlWillBeOpen = config.getDomainUrl() + "/_online/training_list/";
                break;

            case ID_DRAWER_MENU_32:
                mUrlWillBeOpen = config.getDomainUrl() + "/_online/online_form1/";
                break;

            case ID_STAMP:
                mClosedAction = SLIDE_CLOSE_ACTION_STAMP;
                break;
            case ID_COUPON:
                mClosedAction = SLIDE_CLOSE_ACTION_COUPON;
                break;
            case ID_SETTING:
                mClosedAction = SLIDE_CLOSE_ACTION_SETTING;
                break;
            case ID_HOME:
                mUrlWillBeOpen = config.getDomainUrl();
                break;
            default:
                mClosedAction = SLIDE_CLOSE_ACTION_NONE;
                return;
        }
        mDrawerLayout.closeDrawers();
    }

    /**
     * The scan result returns under RESULT_QR_BAR_SCAN and is handled by decodeQrData. A toast
     * appears when CommonUtils reports no camera.
     */
    private void startZBar() {
        if (CommonUtils.isCameraAvailable(this)) {
            Intent intent = new Intent(this, ZBarScannerActivity.class);
            startActivityForResult(intent, RESULT_QR_BAR_SCAN);
        } else {
            Toast.makeText(this, "Rear Facing Camera Unavailable", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The open-drawer button is matched by reference. All others are matched by the ids the theme
     * initialisers assigned. Each of those sets a close action and closes the drawer, and
     * onDrawerClosed does the work.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(mBtnOpenDrawer)) {
            if (!mIsOpened) {
                mDrawerLayout.openDrawer(mMenu);
            }
        } else {
            int id = v.getId();
            if (id == ID_HOME) {
                mClosedAction = SLIDE_CLOSE_ACTION_LINKPAGE;
                mUrlWillBeOpen = AppConfig.getInstance().getDomainUrl();
                mDrawerLayout.closeDrawers();
            } else if (id == ID_LOGINOUT) {
                mClosedAction = SLIDE_CLOSE_ACTION_LOGINOUT;
                mDrawerLayout.closeDrawers();
            } else if (id == ID_SETTING) {
                mClosedAction = SLIDE_CLOSE_ACTION_SETTING;
                mDrawerLayout.closeDrawers();
            } else if (id == ID_STAMP) {
                mClosedAction = SLIDE_CLOSE_ACTION_STAMP;
                mDrawerLayout.closeDrawers();
            } else if (id == ID_COUPON) {
                mClosedAction = SLIDE_CLOSE_ACTION_COUPON;
                mDrawerLayout.closeDrawers();
            }
        }
    }

    /**
     * Order matters here. loadURL still sees the stored user id, so the logout page is wrapped in
     * the session page before the user id, level and sequence are reset and the menu switches to
     * logged-out labels.
     */
    private void logoutProcess() {
        AppConfig config = AppConfig.getInstance();

        loadURL(config.getLogoutDomain());
        config.setUserId(null);
        config.setUserLevel(0);
        config.setUserSeq(0);
        onMenuChangeFromLogin(false);
    }

    /**
     * Chrome client whose fullscreen, upload and dialog hooks work on the activity's fields, so
     * any instance, including the anonymous subclass in initWebView, acts on the same state.
     */
    class WebChromeClientClass extends android.webkit.WebChromeClient {
        private View mVideoProgressView;

        /**
         * Grants location to every requesting origin without retaining the grant (the third
         * argument is false), so the callback runs again on later requests.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            callback.invoke(origin, true, false);
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "Image Chooser"), RESULT_FILECHOOSER);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg);
        }

        /**
         * Shows the spinner on every progress update and hides it once progress reaches 90:
         * progress 45 leaves it visible, and 90 or 100 hides it.
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
            showLoadingProgress(true);
            if (progress >= 90) {
                showLoadingProgress(false);
            }
        }

        /**
         * Drops the requested orientation and uses the two-argument version.
         */
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            onShowCustomView(view, callback);
        }

        /**
         * If content is already fullscreen, the new request is refused at once through its
         * callback. Otherwise the WebView is hidden and the view is placed, black and clickable,
         * into the chrome layout until onHideCustomView.
         */
        @SuppressWarnings("deprecation")
        @Override
        public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
            if (mChromeCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mChromeCustomView = view;
            mChromeCustomView.setClickable(true);
            mChromeCustomView.setBackgroundColor(Color.BLACK);

            mWebView.setVisibility(View.GONE);
            mChromeLayout.setVisibility(View.VISIBLE);
            mChromeLayout.addView(view);
            mChromeCallBack = callback;
        }

        /**
         * Inflated on first use and then reused by this client instance.
         */
        @Override
        public View getVideoLoadingProgressView() {
            if (mVideoProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(SlidingMenuActivity.this);
                mVideoProgressView = inflater.inflate(R.layout.video_progress, null);
            }
            return mVideoProgressView;
        }

        /**
         * Reverses onShowCustomView: the WebView is shown, the custom view removed, and WebView
         * told through the saved callback. Clearing mChromeCustomView last is what lets
         * onBackPressed fall through to normal navigation again.
         */
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (mChromeCustomView == null)
                return;

            mWebView.setVisibility(View.VISIBLE);
            mChromeLayout.setVisibility(View.GONE);
            mChromeCustomView.setVisibility(View.GONE);
            mChromeLayout.removeView(mChromeCustomView);

            mChromeCallBack.onCustomViewHidden();
            mChromeCustomView = null;
        }

        /**
         * Returning true tells WebView the alert is handled natively. The page stays blocked until
         * OK confirms the result, and the dialog cannot be cancelled.
         */
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            new AlertDialog.Builder(SlidingMenuActivity.this).setTitle("").setMessage(message).setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            }).setCancelable(false).create().show();
            return true;
        }

        /**
         * OK confirms and Cancel cancels, which the page receives as true or false from confirm().
         */
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            new AlertDialog.Builder(SlidingMenuActivity.this).setTitle("").setMessage(message).setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            }).setNegativeButton(android.R.string.cancel, new AlertDialog.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            }).create().show();
            return true;
        }
    }

    /**
     * Routes navigations by checking the URL against a fixed chain of schemes and substrings; the
     * first match wins. Its onPageStarted and onPageFinished hooks drive the loading spinner.
     */
    public class WebViewClientClass extends WebViewClient {
        AppConfig ac = AppConfig.getInstance();
        String userId = ac.getUserId();
        String lastPage = ac.getLastPage();

        /**
         * Returning true means the app handled the URL and WebView loads nothing; false lets
         * WebView load it. Because the qrcode substring test comes before the http handling, any
         * URL containing qrcode opens the scanner. Only http or https URLs ending in .apk reach
         * the default WebViewClient behaviour at the end.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String PREFIX_CALL = "tel:";
            if (url == null) {
                return false;
            }
            // The server's login command shows the home page and opens the native login screen,
            // whose result onActivityResult handles.
            if (url.startsWith(RPCDefine.SVRCMD_LOGIN)) {
                view.loadUrl(AppConfig.getInstance().getDomainUrl());
                openLoginActivity();
                return true;
            } else if (url.startsWith(RPCDefine.SVRCMD_LOGOUT)) {
                mWebView.loadUrl(AppConfig.getInstance().getDomainUrl());
                mHandler.sendEmptyMessageDelayed(HANDLE_CLEAR_HISTORY, 200);
                return true;
            }
            else if(url.startsWith("checkattendance://")){
                return true;
            }
            else if (url.startsWith(PREFIX_CALL)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(SlidingMenuActivity.this);
                builder.setMessage(getString(R.string.str_question_call)).setCancelable(false).setPositiveButton(getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).setNegativeButton(getString(R.string.str_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                return true;
            } else if (url.startsWith("kakaolink:")) {
                if (getPackageManager().getLaunchIntentForPackage("com.kakao.talk") == null) {
                    showAlertMessage("카카오톡이 설치되지 않았습니다.");
                    return true;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            } else if (url.contains("kakaolink:")) {
                if (getPackageManager().getLaunchIntentForPackage("com.kakao.talk") == null) {
                    showAlertMessage("카카오톡이 설치되지 않았습니다.");
                    return true;
                } else {
                    String url2 = url.replaceFirst("intent:", "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
                    startActivity(intent);
                }
                return true;
            }
            else if (url.contains("goto.kakao.com/go/v/@")) {
                mIsResumeFromActivity = true;
                if (getPackageManager().getLaunchIntentForPackage("com.kakao.talk") == null) {
                    showAlertMessage("카카오톡이 설치되지 않았습니다.");
                    return true;
                } else {
                    int startPosition = url.indexOf("@");
                    String id = url.substring((startPosition));
                    view.loadUrl(AppConfig.getInstance().getDomainUrl());
                    String url3 = "kakaoplus://plusfriend/friend/"+id;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url3));
                    Logger.e(this, "intent : " + intent);
                    startActivity(intent);

                    return true;
                }
            } else if (url.contains("qrcode")) {
                startZBar();
                return true;
            } else if (url.startsWith("sms:")) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "문자를 보낼 수 없습니다.", Toast.LENGTH_SHORT).show();
                }
                return true;
            } else if (url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (url.startsWith("market:")) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                return true;
            } else if (url.startsWith("storylink:")) {

                final String packageName = "com.kakao.story";
                PackageManager pm = getPackageManager();
                Intent intent = pm.getLaunchIntentForPackage(packageName);
                if (intent == null) {
                    showAlertMessage("카카오스토리가 설치되지 않았습니다.");
                    return true;
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent1);
                }
                return true;
            } else if (url.contains("storylink:")) {

                final String packageName = "com.kakao.story";
                PackageManager pm = getPackageManager();
                Intent intent = pm.getLaunchIntentForPackage(packageName);
                if (intent == null) {
                    showAlertMessage("카카오스토리가 설치되지 않았습니다.");
                    return true;
                } else {
                    String url2 = url.replaceFirst("intent:", "");
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
                    startActivity(intent1);
                }
                return true;
            } else if (url.startsWith("popup://")) {
                String url2 = url.replace("popup://", "http://");
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url2));
                startActivity(intent);
                return true;
            } else if (url.startsWith("kimgisa://addPOI")) {

                if (CommonUtils.isInstalledApplication(SlidingMenuActivity.this, "com.locnall.KimGiSa")) {
                    Intent kimgisaIntent = new Intent();
                    kimgisaIntent.setClassName("com.locnall.KimGiSa", "com.locnall.KimGiSa.Engine.SMS.CremoteActivity");
                    Logger.i(this, "Call Kimkisa : " + url);
                    kimgisaIntent.setData(Uri.parse(url));
                    startActivity(kimgisaIntent);
                    view.loadUrl(AppConfig.getInstance().getLastPage());
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.locnall.KimGiSa")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.locnall.KimGiSa")));
                    }
                }
                return true;
            } else if (Uri.parse(url).getScheme().equals("intent") && url.contains("scheme=kimgisa")) {
                if (url.contains("scheme=kimgisa")) {
                    String[] data1 = url.split("#Intent;");
                    Logger.d(this, "Data: " + data1[1]);

                    String[] data2 = data1[1].split(";");
                    String packageName = "com.locnall.KimGiSa";
                    for (String temp : data2) {

                        String[] data3 = temp.split("=");
                        if (data3[0].equals("package")) {
                            try {
                                packageName = data3[1];
                                Intent i = getPackageManager().getLaunchIntentForPackage(data3[1]);
                                startActivity(i);
                            } catch (Exception e) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                                }
                            }
                        }
                    }
                }
                return true;

            } else if (url.startsWith("kakaotalk:")) {
                mIsResumeFromActivity = true;
                if (getPackageManager().getLaunchIntentForPackage("com.kakao.talk") == null) {
                    showAlertMessage("카카오톡이 설치되지 않았습니다.");
                    return true;
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                    return true;
                }

            }

            else if ((!(url.startsWith("http://") || url.startsWith("https://"))) || (!(url.endsWith(".apk")))) {

                // Store and antivirus download links open outside the WebView. If no app can take
                // them, returning false lets WebView load them itself.
                if ((url.startsWith("http://") || url.startsWith("https://")) && (url.contains("market.android.com") || url.contains("m.ahnlab.com/kr/site/download"))) {

                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        return false;
                    }

                } else if ((url.startsWith("http://") || url.startsWith("https://"))) {

                    view.loadUrl(url);
                    return true;

                } else {

                    // Security-app schemes, .apk links and market links are resolved by callApp,
                    // which can fall back to the store.
                    if (url != null && (url.contains("vguard") || url.contains("droidxantivirus") || url.contains("smhyundaiansimclick://") || url.contains("smshinhanansimclick://") || url.contains("smshinhancardusim://") || url.contains("smartwall://") || url.contains("appfree://") || url.contains("v3mobile") || url.endsWith(".apk") || url.contains("market://") || url.contains("ansimclick") || url.contains("market://details?id=com.shcard.smartpay")||url.contains("shinhan-sr-ansimclick://"))) {
                        return callApp(url);
                    }else if(url.startsWith("smartxpay-transfer://")) {
                        mIsResumeFromActivity = true;
                        if (isPackageInstalled(getApplicationContext(), "kr.co.uplus.ecredit")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.putExtra("com.android.browser.application_id", getPackageName());
                            try {
                                startActivity(intent);
                                return true;
                            } catch (ActivityNotFoundException ex) {
                                return false;
                            }
                        } else {
                            showAlert("확인버튼을 누르시면 구글플레이로 이동합니다.", "확인", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String market = "market://details?id=kr.co.uplus.ecredit";
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(market));
                                    intent.addCategory("android.intent.category.BROWSABLE");
                                    intent.putExtra("com.android.browser.application_id", getPackageName());
                                    startActivity(intent);
                                    overridePendingTransition(0, 0);
                                }
                            }, "취소", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            return true;
                        }
                    }else if(url.startsWith("ispmobile://")){
                        mIsResumeFromActivity = true;
                        if (isPackageInstalled(getApplicationContext() , "kvp.jjy.MispAndroid320")){
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.putExtra("com.android.browser.application_id", getPackageName());
                            try {
                                startActivity(intent);
                                return true;
                            } catch (ActivityNotFoundException ex){
                                return false;
                            }

                        } else {
                            // Instead of opening the store, this choice loads the payment app's
                            // download page inside the WebView.
                            showAlert("확인버튼을 누르시면 구글플레이로 이동합니다.","확인", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    view.loadUrl("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp");
                                }
                            }, "취소", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            } );
                            return true;
                        }
                    }else if(url.startsWith("paypin://")){
                        mIsResumeFromActivity = true;
                        if(isPackageInstalled(getApplicationContext() , "com.skp.android.paypin")){
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.putExtra("com.android.browser.application_id", getPackageName());
                            try {
                                startActivity(intent);
                                return true;
                            } catch (ActivityNotFoundException ex) {
                                return false;
                            }

                        } else {
                            // Without the app, the store page opens at once with no confirmation
                            // dialog.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.skp.android.paypin&feature=search_result#?t=W251bGwsMSwxLDEsImNvbS5za3AuYW5kcm9pZC5wYXlwaW4iXQ.."));
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.putExtra("com.android.browser.application_id", getPackageName());
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                            return true;
                        }

                    }else if(url.startsWith("lguthepay://")){
                        mIsResumeFromActivity = true;
                        if(isPackageInstalled(getApplicationContext() , "com.lguplus.paynow")){
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.putExtra("com.android.browser.application_id", getPackageName());
                            try {
                                startActivity(intent);
                                return true;
                            } catch (ActivityNotFoundException ex) {
                                return false;
                            }

                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lguplus.paynow"));
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.putExtra("com.android.browser.application_id", getPackageName());
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                            return true;
                        }
                    }

                    else {
                        if(!url.contains("sitehost.example")){
                            AppConfig.getInstance().setLastPage(url);
                        }
                        else{
                            AppConfig.getInstance().setLastPage(view.getUrl());
                        }

                        Logger.i(this, "Saved URL : " + AppConfig.getInstance().getLastPage());

                        return callApp(url);
                    }
                }
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoadingProgress(true);
        }

        /**
         * Setting the background to white only after the first page finishes keeps the WebView's
         * background unchanged while it loads.
         */
        public void onPageFinished(WebView view, String url) {
            Logger.e(this, "onPageFinished");
            mWebView.setBackgroundColor(Color.WHITE);
            showLoadingProgress(false);
        }

        /**
         * Parses the URL as an intent URI, and a malformed one returns false so WebView handles
         * it. For intent: URLs with no matching activity, the store search for the named package
         * opens, if any. Otherwise the intent is limited to browsable activities with no explicit
         * component. Other schemes open as a plain ACTION_VIEW. startActivityIfNeeded does not
         * start anything when this activity itself would receive the intent.
         */
        public boolean callApp(String url) {
            Logger.e(this, "callApp 들어옴");
            mIsResumeFromActivity = true;
            Intent intent = null;

            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException ex) {
                Log.e("Browser", "Bad URI " + url + ":" + ex.getMessage());
                return false;
            }

            try {
                if (url.startsWith("intent")) {
                    if (getPackageManager().resolveActivity(intent, 0) == null) {
                        String packagename = intent.getPackage();
                        if (packagename != null) {
                            Uri uri = Uri.parse("market://search?q=pname:" + packagename);
                            intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                        return true;
                    } else {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        // Drop any selector so a web page cannot target a non-browsable component.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                    }

                } else {
                    Uri uri = Uri.parse(url);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
            } catch (ActivityNotFoundException e) {
                Log.e("error ===>", e.getMessage());
                e.printStackTrace();
                return false;
            }

            try {
                startActivityIfNeeded(intent, -1);
            } catch (ActivityNotFoundException ex) {
                return false;
            }
            return true;
        }

        /**
         * Left and right D-pad keys step back and forward through WebView history when possible.
         * Returning false for any other key leaves it to WebView.
         */
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {

            int key = event.getKeyCode();

            if ((key == KeyEvent.KEYCODE_DPAD_LEFT) && (mWebView.canGoBack())) {
                mWebView.goBack();
                return true;
            } else if ((key == KeyEvent.KEYCODE_DPAD_RIGHT) && (mWebView.canGoForward())) {
                mWebView.goForward();
                return true;
            }

            return false;
        }
    }

    /**
     * Single-button error dialog used for the not-installed messages.
     */
    public void showAlertMessage(String message) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("ERROR");
        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton("OK", null);
        alertBuilder.create().show();
    }

    /**
     * Safe to call before init has found the progress wheel; nothing happens while it is null.
     */
    public void showLoadingProgress(boolean isShow) {
        if (mLoadingDlg != null) {
            if (isShow) {
                mLoadingDlg.setVisibility(View.VISIBLE);
            } else {
                mLoadingDlg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finishes the activity only after the user confirms. Cancel just dismisses the dialog.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.str_quit_app).setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        }).setNegativeButton(R.string.str_cancel, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * When the URL contains origin=, the name is the piece after the first occurrence, up to any
     * later occurrence. That includes any following query text, so d?origin=a.pdf&t=1 gives
     * a.pdf&t=1. Otherwise the name is guessed from the URL, user agent and content disposition.
     */
    private String getFileTitle(String srcUrl, String userAgent, String contentDisposition) {
        if (srcUrl.contains("origin=")) {
            return srcUrl.split("origin=")[1];
        }
        return URLUtil.guessFileName(srcUrl, userAgent, contentDisposition);
    }

    /**
     * Toasts for each download-complete broadcast it receives, without comparing the download id
     * against any it enqueued, then hides the spinner.
     */
    private BroadcastReceiver mCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                Toast.makeText(
                        getApplicationContext(),
                        "다운로드를 완료했습니다.",
                        Toast.LENGTH_SHORT).show();
                try {
                    showLoadingProgress(false);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(
                            getApplicationContext(),
                            "다운로드에 실패했습니다.",
                            Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }
            }
        }
    };

    /**
     * On Android 6.0 and later, requests both storage permissions with request code 1 when either
     * is missing. onRequestPermissionsResult handles the answer. Older versions grant at install
     * time, so nothing is requested there.
     */
    @SuppressWarnings("deprecation")
    public void checkVerify() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck1 = this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            int permissionCheck2 = this.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
            if (permissionCheck1 != PackageManager.PERMISSION_GRANTED || permissionCheck2 != PackageManager.PERMISSION_GRANTED) {

                this.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                requestPermissions(new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,}
                        , 1);
            }
        }
    }

    /**
     * Only the first result, write storage, decides the flag: [GRANTED, DENIED] still sets it
     * true. An empty results array, as when the request is interrupted, sets it false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 허가
                    CheckPermission = true;
                } else {
                    // 취소
                    CheckPermission = false;
                }
                return;
            }
        }
    }
}
