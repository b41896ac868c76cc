/* Stands in for the host CMS API: the containers service, holding container lists and their containers. */
package org.jahia.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jahia.services.containers.JahiaContainer;

public class JahiaContainersService {
	/** Each list as {name, page ID, site ID}; a list's ID is its place here plus one. */
	private final List lists = new ArrayList();
	/** The containers of all lists, in order; a container's ID is its place here plus one. */
	private final List containers = new ArrayList();

	/** Adds a container list and gives its ID. */
	public int addContainerList(String name, int pageID, int siteID) {
		lists.add(new Object[] {name, Integer.valueOf(pageID), Integer.valueOf(siteID)});
		return (lists.size());
	}

	/** Adds a container with these field values to the list and gives its ID. */
	public int addContainer(int listID, Map fieldValues) {
		containers.add(new JahiaContainer(containers.size() + 1, listID, fieldValues));
		return (containers.size());
	}

	/** The ID of the list of that name on that page, or -1. */
	public int getContainerListID(String listName, int pageID) {
		for (int i = 0; i < lists.size(); i++) {
			Object[] list = (Object[]) lists.get(i);
			if (list[0].equals(listName) && list[1].equals(Integer.valueOf(pageID))) {
				return (i + 1);
			}
		}
		return (-1);
	}

	/** Whether the list of that ID has that name and lies on that site. */
	public boolean isContainerList(int listID, int siteID, String listName) {
		Object[] list = (Object[]) lists.get(listID - 1);
		return (list[0].equals(listName) && list[2].equals(Integer.valueOf(siteID)));
	}

	/** The containers of all lists, in order. */
	public List getContainers() {
		return (containers);
	}

	public JahiaContainer getContainer(int containerID) {
		return ((JahiaContainer) containers.get(containerID - 1));
	}
}
