/*
 * Downloads the version document on the worker thread, parses it from memory through SAX with
 * VerXmlParser, and copies the parser's RemoteVersionData field by field into a new
 * ServerVersionSettings. Every failure path yields null: no download, no data from the parser, or
 * any exception. onPostExecute then passes the result, null or not, to the listener on the main
 * thread.
 */
package com.beltenex.android.task;

import android.content.Context;
import android.os.AsyncTask;

import com.beltenex.android.model.ServerVersionSettings;
import com.beltenex.android.parser.VerXmlParser;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.updater.UpdateConstants;
import com.beltenex.android.util.HttpUtils;
import com.beltenex.update_process.remote.RemoteVersionData;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Reads the server's version information (ver.xml at the stored version url): the app, minimum
 * app, content and legal versions, the legal type and the update texts, and hands them to the
 * listener.
 */
public class GetVersionInfoTask extends AsyncTask<Void, Void, ServerVersionSettings> {

	private final Context context;
	private final GetVersionInfoListener listener;

	public GetVersionInfoTask(Context context, GetVersionInfoListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected ServerVersionSettings doInBackground(Void... params) {
		String xml = HttpUtils.getStringFromUrl(Settings.singleton(context).getSetting(UpdateConstants.VERSION_URL, ""));
		if (xml == null) {
			return null;
		}
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// With namespace awareness on, SAX gives VerXmlParser each element's namespace URI and
			// local name separately.
			factory.setNamespaceAware(true);
			VerXmlParser parser = new VerXmlParser();
			factory.newSAXParser().parse(new InputSource(new StringReader(xml)), parser);
			RemoteVersionData data = parser.getUpdateData();
			if (data == null) {
				return null;
			}
			// Only the fields copied here reach the listener, so a value added to
			// RemoteVersionData must also be copied here.
			ServerVersionSettings svs = new ServerVersionSettings();
			svs.setAppVersion(data.getAppVersion());
			svs.setMinAppVersion(data.getMinAppVersion());
			svs.setLegalVersion(data.getLegalVersion());
			svs.setLegalType(data.getLegalType());
			svs.setUpdateText(data.getUpdateText());
			svs.setMandatoryUpdateText(data.getMandatoryUpdateText());
			svs.setMajorContentVersion(data.getMajorContentVersion());
			svs.setMinorContentVersion(data.getMinorContentVersion());
			svs.setContentUpdateCode(data.getContentUpdateCode());
			return svs;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(ServerVersionSettings svs) {
		if (listener != null) {
			listener.onContentsDownloaded(svs);
		}
	}
}
