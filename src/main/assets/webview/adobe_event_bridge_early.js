// Injected as the page starts: every touch that reaches the window goes to the viewer through
// dpsWebView.jsEvent, marked as successful when the page has handled it (default prevented).
(function () {
    if (window.dpsEventBridge) {
        return;
    }
    window.dpsEventBridge = {
        send: function (event) {
            var touch = (event.changedTouches && event.changedTouches[0]) || event;
            var ratio = window.devicePixelRatio || 1;
            window.dpsWebView.jsEvent(event.type, Math.round(touch.clientX), Math.round(touch.clientY),
                Math.round(touch.clientX * ratio), Math.round(touch.clientY * ratio), event.defaultPrevented);
        }
    };
    ['touchstart', 'touchmove', 'touchend', 'touchcancel'].forEach(function (type) {
        window.addEventListener(type, window.dpsEventBridge.send, false);
    });
})();
