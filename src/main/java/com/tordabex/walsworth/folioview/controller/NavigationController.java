/*
 * Turns links from folio content into changes of the shared reading state or into a new activity.
 * navto links look up an article name in the folio that FolioViewModel holds now and make that
 * article current. goto links look up a folio id in LibraryModel's map, make that folio current,
 * which fires the model's folio-change signal, and then pick its article. Other links start
 * WebViewActivity only when a new window is asked for. A link that finds nothing is logged as a
 * warning and changes no state.
 */
package com.tordabex.walsworth.folioview.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tordabex.walsworth.WebViewActivity;
import com.tordabex.walsworth.debug.log.DpsLog;
import com.tordabex.walsworth.debug.log.DpsLogCategory;
import com.tordabex.walsworth.folioview.model.FolioViewModel;
import com.tordabex.walsworth.library.model.LibraryModel;
import com.tordabex.walsworth.model.Article;
import com.tordabex.walsworth.model.Folio;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Follows the links of folio content: navto:// to an article of the current folio, goto:// to a
 * folio of the library, and web and file URIs to the in-app browser.
 */
@Singleton
public class NavigationController {

    private final Context _context;
    private final FolioViewModel _folioViewModel;
    private final LibraryModel _libraryModel;

    @Inject
    public NavigationController(Context context, FolioViewModel folioViewModel, LibraryModel libraryModel) {
        _context = context;
        _folioViewModel = folioViewModel;
        _libraryModel = libraryModel;
    }

    /**
     * navto://&lt;article name&gt;[#&lt;anchor&gt;]: the named article of the current folio becomes
     * the current article, to be opened at the anchor.
     */
    public void handleNavToUri(Uri uri) {
        Folio folio = _folioViewModel.getCurrentFolio();
        Article article = folio != null ? folio.getArticles().get(uri.getHost()) : null;
        if (article != null) {
            // The anchor is stored before the article becomes current, so it is already set when
            // the change is made. A URI with no fragment stores null, which clears any earlier
            // anchor.
            article.setNamedAnchor(uri.getFragment());
            _folioViewModel.setCurrentArticle(article);
        } else {
            DpsLog.w(DpsLogCategory.NAVIGATION, "No article for %s", uri);
        }
    }

    /**
     * goto://&lt;folio id&gt;[/&lt;article name&gt;]: that folio of the library becomes the current
     * folio, and the named article, or none, its current article.
     */
    public void handleGoToUri(Uri uri) {
        Folio folio = _libraryModel.getFolios().get(uri.getHost());
        if (folio != null) {
            // The folio is set first, so its change signal has already fired when the article
            // changes.
            _folioViewModel.setCurrentFolio(folio);
            List<String> segments = uri.getPathSegments();
            _folioViewModel.setCurrentArticle(segments.isEmpty() ? null : folio.getArticles().get(segments.get(0)));
        } else {
            DpsLog.w(DpsLogCategory.NAVIGATION, "No folio for %s", uri);
        }
    }

    /**
     * A URI opened in a new window goes to the in-app browser, WebViewActivity.
     */
    public void handleUri(Uri uri, boolean inNewWindow) {
        if (inNewWindow) {
            // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
            Intent intent = new Intent(_context, WebViewActivity.class)
                    .setData(uri)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _context.startActivity(intent);
        } else {
            // Without a new window the URI is only logged and nothing is opened.
            DpsLog.w(DpsLogCategory.NAVIGATION, "Not opened outside a new window: %s", uri);
        }
    }
}
