// Stand-in for the plugin-x host (cocos2d-x): the ads protocol that the host calls its ads plug-ins by.
package org.cocos2dx.plugin;

import java.util.Hashtable;

public interface InterfaceAds {

	public void configDeveloperInfo(Hashtable<String, String> devInfo);

	public void showAds(int adsType, int sizeEnum, int pos);

	public void hideAds(int adsType);

	public void spendPoints(int points);

	public void setDebugMode(boolean debug);

	public String getSDKVersion();

	public String getPluginVersion();
}
