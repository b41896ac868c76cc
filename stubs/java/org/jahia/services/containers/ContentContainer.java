/* Stands in for the host CMS API: a container, found by the key that a search hit carries. */
package org.jahia.services.containers;

import org.jahia.params.ProcessingContext;
import org.jahia.registries.ServicesRegistry;
import org.jahia.services.version.EntryLoadRequest;

public class ContentContainer {
	private final JahiaContainer container;

	private ContentContainer(JahiaContainer container) {
		this.container = container;
	}

	/** The container whose ID the key is. */
	public static ContentContainer getInstance(Object key) throws ClassNotFoundException {
		return (new ContentContainer(ServicesRegistry.getInstance().getJahiaContainersService()
			.getContainer(((Integer) key).intValue())));
	}

	public JahiaContainer getJahiaContainer(ProcessingContext ctx, EntryLoadRequest loadRequest) {
		return (container);
	}
}
