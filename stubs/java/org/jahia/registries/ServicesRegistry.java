/* Stands in for the host CMS API: the one registry of the host's services. */
package org.jahia.registries;

import org.jahia.services.usermanager.JahiaGroupManagerService;

/**
 * One static instance hands out three service objects, each built once at class load.
 */
public class ServicesRegistry {
	private static final ServicesRegistry instance = new ServicesRegistry();
	private final JahiaGroupManagerService groupManagerService = new JahiaGroupManagerService();
	private final JahiaContainersService containersService = new JahiaContainersService();
	private final JahiaSearchService searchService = new JahiaSearchService();

	public static ServicesRegistry getInstance() {
		return (instance);
	}

	public JahiaGroupManagerService getJahiaGroupManagerService() {
		return (groupManagerService);
	}

	public JahiaContainersService getJahiaContainersService() {
		return (containersService);
	}

	public JahiaSearchService getJahiaSearchService() {
		return (searchService);
	}
}
