/*
 * Renders the cells of a user table for the display tag library, reading the current row as a
 * Principal and handling only JahiaUser rows. Attribute columns go through one property helper
 * with a "-" placeholder. The organization column asks the group manager service for the user's
 * group keys, looks up each group and turns it into a Gdetail link. Names and keys are escaped in
 * the same way as in the group table.
 */
package torvoto.org.jahia.corporateportalv2.ldap;

import java.security.Principal;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.displaytag.decorator.TableDecorator;
import org.jahia.registries.ServicesRegistry;
import org.jahia.services.usermanager.JahiaGroup;
import org.jahia.services.usermanager.JahiaGroupManagerService;
import org.jahia.services.usermanager.JahiaUser;

/**
 * Display tag decorator rendering the columns of a user table.
 */
public class UserWrapper extends TableDecorator {

	private static Logger logger = Logger.getLogger(UserWrapper.class);
	/**
	 * Fetched once when the class loads and shared by all instances, so the services registry must
	 * be ready before this class is first used.
	 */
	private static final JahiaGroupManagerService GroupService =
		ServicesRegistry.getInstance().getJahiaGroupManagerService();

	public UserWrapper() {
		super();

	}

	public String getUserName() {
		Principal p = (Principal) getCurrentRowObject();
		if (p instanceof JahiaUser) { // jahia users
			JahiaUser user = (JahiaUser) p;
			StringBuffer toReturn = new StringBuffer();
			// The key is escaped for JavaScript inside the HTML attribute, while the displayed
			// name is escaped only for HTML.
			toReturn.append("<a href=\"javascript:Udetail('").append(
				StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(user.
				getUserKey()))).append("')\">").append(
				StringEscapeUtils.escapeHtml(user.getUsername())).append(
				"</a>");
			return (toReturn.toString());
		}
		return ("-");
	}

	public String getEmail() {
		// Any failure or missing value here shows "-", as described for getProperty.
		return (getProperty("email"));
	}

	public String getFirstname() {
		return (getProperty("firstname"));

	}

	public String getLastname() {
		return (getProperty("lastname"));
	}

	public String getOrganization() {
		StringBuffer toreturn = new StringBuffer();
		String o = null;
		// Each membership key is resolved to a group. Keys that are null or unknown are only
		// logged at debug level and left out, so the cell lists just the groups that resolve.
		for (final Iterator iterator = getMemberShip().iterator();
					 iterator.hasNext(); ) {
			o = (String) iterator.next();
			final JahiaGroup jahiaGroup = GroupService.lookupGroup(o);
			if ((o == null) || (jahiaGroup == null)) {
				logger.debug("gn=" + o + " group?");
			}
			else {
				toreturn.append("<a href=\"javascript:Gdetail('").append(
					StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(
					jahiaGroup.getGroupKey()))).append("')\">").append(
					StringEscapeUtils.escapeHtml(jahiaGroup.getGroupname())).
					append("</a> ");
			}
		}
		// Links are separated by trailing spaces. Non-user rows and users with no groups give an
		// empty string.
		return toreturn.toString();
	}

	/**
	 * Returns "-" when the lookup throws, when the value is null, or when the row is not a user.
	 * Otherwise it returns the trimmed value, which can be "".
	 */
	private String getProperty(String attributeName) {
		Principal p = (Principal) getCurrentRowObject();
		if (p instanceof JahiaUser) { // jahia users
			JahiaUser user = (JahiaUser) p;
			String s = null;
			try {
				s = user.getProperty(attributeName);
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

	private Vector getMemberShip() {
		Principal p = (Principal) getCurrentRowObject();
		// Starts as an empty Vector so that rows which are not users make getOrganization loop
		// zero times.
		Vector iddList = new Vector();
		if (p instanceof JahiaUser) { // jahia users
			// The keys of the groups that hold the user as a direct member.
			iddList = GroupService.getUserMembership((JahiaUser) p);
		}
		return (iddList);
	}

	/** Holds value of property userWrapperClass. */
	static Class userWrapperClass;

	/**
	 * Wraps a ClassNotFoundException in a NoClassDefFoundError that carries the same message.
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
