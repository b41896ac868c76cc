/* Stands in for the host CMS API: a search of the containers of one list, or of the lists of a name on a site. */
package org.jahia.services.search;

import java.util.Iterator;

import org.jahia.data.search.JahiaSearchHit;
import org.jahia.data.search.JahiaSearchResult;
import org.jahia.exceptions.JahiaException;
import org.jahia.params.ProcessingContext;
import org.jahia.registries.JahiaContainersService;
import org.jahia.registries.ServicesRegistry;
import org.jahia.services.containers.JahiaContainer;
import org.jahia.services.version.EntryLoadRequest;

public class ContainerSearcher {
	private int ctnListID = -1;
	private int siteID;
	private String containerListName;

	public ContainerSearcher(int ctnListID, String query, EntryLoadRequest loadRequest) {
		this.ctnListID = ctnListID;
	}

	public ContainerSearcher(int siteID, String containerListName, String query,
		EntryLoadRequest loadRequest) {
		this.siteID = siteID;
		this.containerListName = containerListName;
	}

	/** A hit for each container searched that matches the query, in container order. */
	public JahiaSearchResult search(String query, ProcessingContext ctx) throws JahiaException {
		JahiaContainersService service = ServicesRegistry.getInstance().getJahiaContainersService();
		JahiaSearchResult result = new JahiaSearchResult();
		for (Iterator it = service.getContainers().iterator(); it.hasNext(); ) {
			JahiaContainer container = (JahiaContainer) it.next();
			boolean searched = (containerListName == null) ? (container.getListID() == ctnListID)
				: service.isContainerList(container.getListID(), siteID, containerListName);
			if (searched && container.matches(query)) {
				result.addHit(new JahiaSearchHit(Integer.valueOf(container.getID())));
			}
		}
		return (result);
	}
}
