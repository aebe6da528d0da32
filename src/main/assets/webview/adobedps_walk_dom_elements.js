// Injected once the page has finished: walks the page's links and opens each one that targets a
// new window (target="_blank") through dpsWebView.openInNewWindow.
(function () {
    var links = document.querySelectorAll('a[target="_blank"]');
    for (var i = 0; i < links.length; i++) {
        if (!links[i].dpsNewWindow) {
            links[i].dpsNewWindow = true;
            links[i].addEventListener('click', function (event) {
                event.preventDefault();
                window.dpsWebView.openInNewWindow(this.href);
            }, false);
        }
    }
})();
