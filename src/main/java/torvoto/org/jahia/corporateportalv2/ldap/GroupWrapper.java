/*
 * Renders the cells of a group table for the display tag library: each public getter reads the
 * current row object, handles it only when it is a JahiaGroup, and returns a placeholder for any
 * other row. Group and member names become links calling the page's Gdetail or Udetail JavaScript
 * functions with the escaped key, so cells depend on those functions being defined.
 */
package torvoto.org.jahia.corporateportalv2.ldap;

import java.security.Principal;
import java.util.Enumeration;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.displaytag.decorator.TableDecorator;
import org.jahia.services.usermanager.JahiaGroup;
import org.jahia.services.usermanager.JahiaUser;

/**
 * Display tag decorator rendering the columns of a group table.
 */
public class GroupWrapper extends TableDecorator {
  private static long time;

	private static Logger logger = Logger.getLogger(GroupWrapper.class);

	public GroupWrapper() {

		super();
		time = 0;
	}

	public String getGroupName() {
		Principal p = (Principal) getCurrentRowObject();
		if (p instanceof JahiaGroup) { // jahia groups
			JahiaGroup group = (JahiaGroup) p;
			StringBuffer toReturn = new StringBuffer();
			// The key is escaped for JavaScript first and then for HTML because it sits inside a
			// JavaScript string literal that is itself inside an HTML attribute; the visible name
			// only needs HTML escaping.
			toReturn.append("<a href=\"javascript:Gdetail('").append(
				StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(group.
				getGroupKey()))).append("')\">").append(
				StringEscapeUtils.escapeHtml(group.getGroupname())).append(
				"</a>");
			return (toReturn.toString());
		}
		return ("-");
	}

	public int getMemberCount() {
		Principal p = (Principal) getCurrentRowObject();
		int memberCount = 0;
		// Rows that are not groups report 0. Group rows report the size of
		// getRecursiveUserMembers, not just direct members.
		if (p instanceof JahiaGroup) { // jahia groups
			JahiaGroup group = (JahiaGroup) p;
			memberCount = group.getRecursiveUserMembers().size();
		}

		return (memberCount);
	}

	public String getMemberShip() {
		Principal p = (Principal) getCurrentRowObject();
		if (p instanceof JahiaGroup) { // jahia groups
			JahiaGroup group = (JahiaGroup) p;
			// Only direct members are walked, and only JahiaUser entries produce links, so nested
			// groups are skipped here. Each link is followed by a space, and a group with no user
			// members yields an empty string.
			Enumeration userlist = group.members();
			StringBuffer toReturn = new StringBuffer();
			while (userlist.hasMoreElements()) {
				Principal u = (Principal) userlist.nextElement();
				if (u instanceof JahiaUser) {
					String username = ((JahiaUser) u).getUsername();
					String userKey = ((JahiaUser) u).getUserKey();
					toReturn.append("<a href=\"javascript:Udetail('");
					toReturn.append(StringEscapeUtils.escapeHtml(
						StringEscapeUtils.escapeJavaScript(userKey))).append("')\">");
					toReturn.append(StringEscapeUtils.escapeHtml(username)).append("</a> ");
				}
			}
			return (toReturn.toString());
		}
		return ("");
	}

	/**
	 * A failing lookup, a missing value and a non-group row all give "-". A present value is
	 * trimmed, so an all-blank value yields "" rather than "-".
	 */
	private String getProperty(String attributeName) {
		Principal p = (Principal) getCurrentRowObject();
		if (p instanceof JahiaGroup) { // jahia groups
			JahiaGroup group = (JahiaGroup) p;
			String s = null;
			try {
				s = group.getProperty(attributeName);
			} catch (Exception ex) {
				logger.debug(ex);
				return ("-");
			}
			if (s == null) {
				return ("-");
			}
			return (StringUtils.trimToEmpty(s));
		}
		return ("-");
	}

	/** Holds value of property groupWrapperClass. */
	static Class groupWrapperClass;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
	 * the same message.
	 */
	static Class classForName(String className) {
		try {
			Class newClass = Class.forName(className);
			return newClass;
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
