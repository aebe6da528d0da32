/*
 * Lets the Dagger object graph create and fill in the singleton ContentFactory through field
 * injection. The linker first calls attach to resolve a binding for each of the seven
 * dependencies. get then builds a ContentFactory with its empty constructor and passes it to
 * injectMembers, which copies each resolved instance into the matching package-private field.
 */
package com.tordabex.walsworth.content;

import com.tordabex.walsworth.folioview.controller.FolioViewUtils;
import com.tordabex.walsworth.folioview.model.FolioViewModel;
import com.tordabex.walsworth.image.BitmapFactory;
import com.tordabex.walsworth.pdf.PdfManager;
import com.tordabex.walsworth.signal.SignalFactory;
import com.tordabex.walsworth.utils.ActivityLifecycleService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Serves as both provider and members injector, so one object can build a ContentFactory or fill
 * in one built elsewhere.
 */
public final class ContentFactory$$InjectAdapter extends Binding<ContentFactory> implements MembersInjector<ContentFactory>, Provider<ContentFactory> {
  private Binding<RendererFactory> _rendererFactory;
  private Binding<FolioViewUtils> _folioViewUtils;
  private Binding<BitmapFactory> _bitmapFactory;
  private Binding<PdfManager> _pdfManager;
  private Binding<FolioViewModel> _folioViewModel;
  private Binding<SignalFactory> _signalFactory;
  private Binding<ActivityLifecycleService> _activityLifecycleService;

  public ContentFactory$$InjectAdapter() {
    // The arguments are the provide key, the members key and the singleton flag, which is true to
    // match the @Singleton annotation on ContentFactory, followed by ContentFactory.class as the
    // type that requires these bindings.
    super("com.tordabex.walsworth.content.ContentFactory", "members/com.tordabex.walsworth.content.ContentFactory", true, ContentFactory.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each dependency is looked up by its fully qualified class name as the key, so renaming or
    // moving one of these classes means this key must change too.
    _rendererFactory = (Binding<RendererFactory>) linker.requestBinding("com.tordabex.walsworth.content.RendererFactory", ContentFactory.class);
    _folioViewUtils = (Binding<FolioViewUtils>) linker.requestBinding("com.tordabex.walsworth.folioview.controller.FolioViewUtils", ContentFactory.class);
    _bitmapFactory = (Binding<BitmapFactory>) linker.requestBinding("com.tordabex.walsworth.image.BitmapFactory", ContentFactory.class);
    _pdfManager = (Binding<PdfManager>) linker.requestBinding("com.tordabex.walsworth.pdf.PdfManager", ContentFactory.class);
    _folioViewModel = (Binding<FolioViewModel>) linker.requestBinding("com.tordabex.walsworth.folioview.model.FolioViewModel", ContentFactory.class);
    _signalFactory = (Binding<SignalFactory>) linker.requestBinding("com.tordabex.walsworth.signal.SignalFactory", ContentFactory.class);
    _activityLifecycleService = (Binding<ActivityLifecycleService>) linker.requestBinding("com.tordabex.walsworth.utils.ActivityLifecycleService", ContentFactory.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All dependencies go into the members-injection set, not the get set, because none of them is
    // passed to the constructor.
    injectMembersBindings.add(_rendererFactory);
    injectMembersBindings.add(_folioViewUtils);
    injectMembersBindings.add(_bitmapFactory);
    injectMembersBindings.add(_pdfManager);
    injectMembersBindings.add(_folioViewModel);
    injectMembersBindings.add(_signalFactory);
    injectMembersBindings.add(_activityLifecycleService);
  }

  @Override
  public ContentFactory get() {
    // The fields are still null at this point and are only filled by injectMembers on the next
    // line.
    ContentFactory result = new ContentFactory();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ContentFactory object) {
    // These assignments reach package-private fields, which works only while this adapter stays in
    // the same package as ContentFactory.
    object._rendererFactory = _rendererFactory.get();
    object._folioViewUtils = _folioViewUtils.get();
    object._bitmapFactory = _bitmapFactory.get();
    object._pdfManager = _pdfManager.get();
    object._folioViewModel = _folioViewModel.get();
    object._signalFactory = _signalFactory.get();
    object._activityLifecycleService = _activityLifecycleService.get();
  }
}
