package com.beltenex.update_process;

import android.content.Context;

import com.beltenex.update_process.app.AppData;
import com.beltenex.update_process.app.ProductionAppUpdater;
import com.beltenex.update_process.app.UpdateApp;
import com.beltenex.update_process.content.ContentData;
import com.beltenex.update_process.content.ProductionContentUpdater;
import com.beltenex.update_process.content.UpdateContent;
import com.beltenex.update_process.data_persistence.SaveData;
import com.beltenex.update_process.legal.LegalData;
import com.beltenex.update_process.legal.ProductionLegalUpdater;
import com.beltenex.update_process.legal.UpdateLegal;
import com.beltenex.update_process.rate.ProductionRater;
import com.beltenex.update_process.rate.Rate;
import com.beltenex.update_process.rate.RateData;
import com.beltenex.update_process.remote.GetRemoteData;
import com.beltenex.update_process.remote.ProductionGetRemoteData;
import com.beltenex.update_process.remote.RemoteVersionData;
import com.beltenex.update_process.server.LiveServer;
import com.beltenex.update_process.share.ProductionSharer;
import com.beltenex.update_process.share.Share;
import com.beltenex.update_process.share.ShareData;
import com.beltenex.update_process.ui.NullUI;
import com.beltenex.update_process.ui.ProductionDialogCreator;
import com.beltenex.update_process.ui.UI;
import com.beltenex.update_process.updater.MasterUpdater;
import com.beltenex.update_process.util.AbstractVerXMLParser;
import com.beltenex.update_process.util.DefaultVerXmlParser;

/**
 * Steps to create and execute
 * [1] Create AppData, ContentData, LegalData, RateData, ShareData and UI
 * [2] UpdateProcess.getInstance().setup( ... )
 * [3] UpdateProcess.getInstance().runUpdateProcess( ... )
 *
 * When calling setup method, you do not have the option of sending UpdateApp and UpdateLegal objects directly. Instead you must
 * construct AppData and LegalData which will be used by ProductionAppUpdater, ProductionLegalUpdater respectively inside the
 * update_process library
 */
public final class UpdateProcess {
	/**
	 * Eagerly created singleton, so every caller of getInstance shares the same setup and run
	 * state.
	 */
	private static final UpdateProcess instance = new UpdateProcess();

    private AppData appData;
	private ContentData contentData;
    private Context context;
    private LegalData legalData;
    private MasterUpdater updater;
    private RateData rateData;
    private ShareData shareData;
	private UI uiDelegate;

    private boolean isRunningUpdate = false;
    private final Object lock = new Object();

	private GetRemoteData remote;
	private AbstractVerXMLParser verXmlParser;
	
	private UpdateProcess() {
		// Intentionally left blank.
	}
	
	public static UpdateProcess getInstance() {
		return instance;
	}

    /**
	 * Initialize the class with the necessary data.
	 * 
	 * @param context
	 * @param appData
	 * @param contentData
	 * @param legalData
	 * @param rateData
	 * @param shareData
     * @param uiDelegate
     */
	public void setup(Context context, AppData appData, ContentData contentData, LegalData legalData, RateData rateData, ShareData shareData, UI uiDelegate) {
		this.appData = appData;
		this.context = context;
		this.contentData = contentData;
        this.legalData = legalData;
        this.rateData = rateData;
        this.shareData = shareData;
        this.uiDelegate = uiDelegate;
	}

    /**
     * Initialize the class with the necessary data.
     *
     * @param context
     * @param appData
     * @param contentData
     * @param legalData
     * @param uiDelegate
     */
    public void setup(Context context, AppData appData, ContentData contentData, LegalData legalData, UI uiDelegate) {
        // Rate and share data are passed as null and handed unchanged to ProductionRater and
        // ProductionSharer.
        setup(context, appData, contentData, legalData, null, null, uiDelegate);
    }
	
	/**
	 * Returns null when setup has not supplied legal data.
	 */
	public SaveData getLegalUpdate() {
		SaveData save = null;
		
		if (legalData != null) {
			save = legalData.getSaveUpdate();
		}
			
		return save;
	}

    /**
     * Runs the update process from top to bottom with a newly constructed MasterUpdater.
     *
     * @param baseURL
     * @return the remote version data, or null if an update is already running
     */
    public RemoteVersionData runUpdateProcess(String baseURL, int appVersion, int contentVersion, int legalVersion) {
        // The check and set happen under one lock so only one run proceeds. A concurrent call
        // returns null at once instead of waiting.
        synchronized ( lock ) {
            if ( isRunningUpdate ) {
                return null;
            }
            isRunningUpdate = true;
        }

        try {
            replaceNullWithNullObjects();
            updater = constructMasterUpdater();
            updater.update( baseURL, appVersion, contentVersion, legalVersion);
        } finally {
            synchronized ( lock ) {
                isRunningUpdate = false;
            }
        }

        return updater.getRemoteVersionData();
    }
	
	/**
	 * An injected remote replaces the default. Once the default has been built, it is reused by
	 * later runs.
	 */
	public void setRemoteDate(GetRemoteData remote) {
		this.remote = remote;
	}
	
	/**
	 * The parser is used only while no remote has been set or built.
	 */
	public void setVerXMLParser(AbstractVerXMLParser xml_parser) {
		this.verXmlParser = xml_parser;
	}

    private MasterUpdater constructMasterUpdater() {
        // appData must be non-null here, so setup has to run before runUpdateProcess.
        ProductionDialogCreator dialogCreator = new ProductionDialogCreator( appData.getSaveDate() );
        // One LiveServer instance is shared by the remote fetcher and the content and legal
        // updaters.
        LiveServer server = new LiveServer();
		
		if (remote == null) {
			if (verXmlParser == null) {
				verXmlParser = new DefaultVerXmlParser();
			}
			
	        remote = new ProductionGetRemoteData( server, verXmlParser );
		}
		
        UpdateApp updateApp = new ProductionAppUpdater( context, dialogCreator, uiDelegate, appData );
        UpdateContent updateContent = new ProductionContentUpdater( contentData, server );
        UpdateLegal updateLegal = new ProductionLegalUpdater( server, legalData, uiDelegate, context, dialogCreator );
        Rate rate = new ProductionRater( context, rateData, dialogCreator, uiDelegate );
        Share share = new ProductionSharer( context, shareData, dialogCreator, uiDelegate );
        
        MasterUpdater updater = new MasterUpdater( remote, updateApp, updateContent, updateLegal, rate, share );
        // The dialog creator and the updater refer to each other, so the link is set after both
        // exist.
        dialogCreator.setMasterUpdater( updater );
        
        return updater;
    }

    /**
     * Only the UI gets a null object. Other null data reaches the updaters unchanged.
     */
    private void replaceNullWithNullObjects() {
        if ( this.uiDelegate == null ) {
            this.uiDelegate = new NullUI();
        }
    }


}
