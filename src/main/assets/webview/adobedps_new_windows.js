// Injected once the page has finished: window.open goes to dpsWebView.openInNewWindow.
(function () {
    window.open = function (url) {
        window.dpsWebView.openInNewWindow(String(url));
        return null;
    };
})();
