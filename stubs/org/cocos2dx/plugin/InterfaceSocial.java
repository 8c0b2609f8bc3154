// Stand-in for the plugin-x host (cocos2d-x): the social protocol that the host calls its social plug-ins by.
package org.cocos2dx.plugin;

import java.util.Hashtable;

public interface InterfaceSocial {

	public void configDeveloperInfo(Hashtable<String, String> cpInfo);

	public void share(Hashtable<String, String> info);

	public void setDebugMode(boolean debug);

	public String getSDKVersion();

	public String getPluginVersion();
}
