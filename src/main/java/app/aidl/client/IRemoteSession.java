package app.aidl.client;

import android.os.IInterface;
import android.support.customtabs.ICustomTabsService;

/** The Custom Tabs service interface (androidx.browser's ICustomTabsService) as RemoteSessionProxy's copy names it. */
public interface IRemoteSession extends IInterface {
	String DESCRIPTOR = ICustomTabsService.DESCRIPTOR;
}
