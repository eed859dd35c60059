package com.bumptech.glide;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import unnamed.ImageLoader;

/**
 * The app's Glide module registration: Glide finds this class by name and uses its factory, so
 * every request manager is an unnamed.ImageLoader.
 */
public final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl() {
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return ImageLoader::new;
    }
}
