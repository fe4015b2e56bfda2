package com.velverio.sleepwell.update;

import android.support.v4.content.FileProvider;

/**
 * Own FileProvider subclass, so its manifest authority does not clash with other providers
 * declared in the app.
 */
public class BuglyFileProvider extends FileProvider {

}
