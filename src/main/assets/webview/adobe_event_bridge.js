// Injected once the page has finished. Where the viewer runs on API 15 (the marker below becomes
// true there), the page may scroll a touch only where the viewer's api15CanScroll allows it. The
// touchmove listener is not passive, or a browser that makes window listeners passive ignores
// its preventDefault (an older one reads the options object as capture true).
(function () {
    var isApi15 = VALUE_FROM_JAVA__IS_API_15;
    if (!isApi15 || window.dpsApi15Scroll) {
        return;
    }
    window.dpsApi15Scroll = true;
    var last = null;
    window.addEventListener('touchstart', function (event) {
        last = event.touches[0];
    }, true);
    window.addEventListener('touchmove', function (event) {
        var touch = event.touches[0];
        var dx = touch.clientX - last.clientX;
        var dy = touch.clientY - last.clientY;
        var horizontal = Math.abs(dx) > Math.abs(dy);
        var direction = horizontal ? (dx < 0 ? 1 : -1) : (dy < 0 ? 1 : -1);
        var maxDirection = horizontal ? document.documentElement.scrollWidth : document.documentElement.scrollHeight;
        if (!window.dpsWebView.api15CanScroll(Math.round(touch.clientX), Math.round(touch.clientY), direction, maxDirection)) {
            event.preventDefault();
        }
        last = touch;
    }, { capture: true, passive: false });
})();
