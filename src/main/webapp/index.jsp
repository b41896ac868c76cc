<%@ page contentType="text/html; charset=UTF-8" import="java.security.Principal,java.util.*,org.jahia.registries.ServicesRegistry,org.jahia.services.usermanager.*" %>
<%@ taglib uri="http://displaytag.sf.net" prefix="display" %>
<%!
	/** A sample user; a null email is left unset. */
	JahiaUser user(String name, String email, String firstname, String lastname) {
		Properties properties = new Properties();
		if (email != null) {
			properties.setProperty("email", email);
		}
		properties.setProperty("firstname", firstname);
		properties.setProperty("lastname", lastname);
		return (new JahiaUser(name, name + ":1", properties));
	}

	/** A sample group, put into the host's group service. */
	JahiaGroup group(String name, Principal... members) {
		JahiaGroup group = new JahiaGroup(name, name + ":1", new Properties());
		for (Principal member : members) {
			group.addMember(member);
		}
		ServicesRegistry.getInstance().getJahiaGroupManagerService().addGroup(group);
		return (group);
	}
%>
<%
	// The host's language switch keeps the chosen locale in the session.
	if (request.getParameter("lang") != null) {
		session.setAttribute("org.jahia.services.multilang.currentlocale",
			new Locale(request.getParameter("lang")));
	}
	JahiaUser jdoe = user("jdoe", "john.doe@example.com", "John", "Doe");
	JahiaUser msmith = user("msmith", " mary.smith@example.com ", "Mary", "Smith");
	JahiaUser obrien = user("o'brien", null, "Sean", "O'Brien");
	JahiaUser alee = user("alee", "ann.lee@example.com", "Ann", "Lee");
	JahiaUser guest = user("guest", "guest@example.com", "Guest", "Visitor");
	JahiaGroup developers = group("developers", jdoe, obrien);
	JahiaGroup managers = group("managers", msmith);
	JahiaGroup staff = group("staff", alee, jdoe, developers, managers);
	request.setAttribute("groups", Arrays.asList(developers, managers, staff));
	request.setAttribute("users", Arrays.asList(jdoe, msmith, obrien, alee, guest));
%>
<html>
<head><title>Users and groups</title>
<script>
function Gdetail(key) { alert('group ' + key); }
function Udetail(key) { alert('user ' + key); }
</script></head>
<body>
<p><a href="?lang=en">English</a> | <a href="?lang=fr">Fran&ccedil;ais</a></p>
<h2>Groups</h2>
<display:table name="groups" decorator="torvoto.org.jahia.corporateportalv2.ldap.GroupWrapper">
	<display:column property="groupName" titleKey="group.name" />
	<display:column property="memberCount" titleKey="group.memberCount" />
	<display:column property="memberShip" titleKey="group.memberShip" />
</display:table>
<h2>Users</h2>
<display:table name="users" decorator="torvoto.org.jahia.corporateportalv2.ldap.UserWrapper">
	<display:column property="userName" titleKey="user.name" />
	<display:column property="email" titleKey="user.email" />
	<display:column property="firstname" titleKey="user.firstname" />
	<display:column property="lastname" titleKey="user.lastname" />
	<display:column property="organization" titleKey="user.organization" />
</display:table>
</body>
</html>
