<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,org.apache.commons.lang.StringEscapeUtils,org.jahia.data.search.JahiaSearchHit,org.jahia.params.*,org.jahia.registries.*,org.jahia.services.containers.ContentContainer,org.jahia.services.version.EntryLoadRequest,torvoto.org.jahia.corporateportalv2.search.FormGeneratorContainerSearcher" %>
<%!
	static final int SITE_ID = 1;
	static final int PAGE_ID = 10;

	/** The field values of a sample container. */
	Map entry(String name, String city, String team) {
		Map fields = new HashMap();
		fields.put("name", name);
		fields.put("city", city);
		fields.put("team", team);
		return (fields);
	}
%>
<%
	// A sample container list, put into the host's containers service once.
	JahiaContainersService containers = ServicesRegistry.getInstance().getJahiaContainersService();
	synchronized (containers) {
		if (containers.getContainerListID("contacts", PAGE_ID) == -1) {
			int listID = containers.addContainerList("contacts", PAGE_ID, SITE_ID);
			containers.addContainer(listID, entry("Alice Martin", "Paris", "sales"));
			containers.addContainer(listID, entry("Bob Durand", "Lyon", "sales"));
			containers.addContainer(listID, entry("Claire Petit", "Paris", "support"));
			containers.addContainer(listID, entry("David Moreau", "Nice", "support"));
		}
	}
	String q = (request.getParameter("q") == null) ? "" : request.getParameter("q");
	String field = (request.getParameter("field") == null) ? "team" : request.getParameter("field");
	EntryLoadRequest loadRequest = new EntryLoadRequest(Arrays.asList(Locale.ENGLISH, Locale.FRANCE));
	ProcessingContext ctx = new ProcessingContext(SITE_ID, new JahiaPage(PAGE_ID), loadRequest);
	FormGeneratorContainerSearcher searcher =
		new FormGeneratorContainerSearcher("contacts", ctx, q, loadRequest, field);
%>
<html>
<head><title>Container search</title></head>
<body>
<form>Query <input name="q" value="<%= StringEscapeUtils.escapeHtml(q) %>">
Field <input name="field" value="<%= StringEscapeUtils.escapeHtml(field) %>">
<input type="submit" value="Search"></form>
<h2>search</h2>
<ul>
<% for (Iterator it = searcher.search(q, ctx).results().iterator(); it.hasNext(); ) {
	Object key = ((JahiaSearchHit) it.next()).getSearchHitObjectKey(); %>
	<li><%= key %>: <%= StringEscapeUtils.escapeHtml(ContentContainer.getInstance(key)
		.getJahiaContainer(ctx, loadRequest).getFieldValue(field)) %></li>
<% } %>
</ul>
<h2>searchContainerIds</h2>
<pre>"<%= StringEscapeUtils.escapeHtml(searcher.searchContainerIds(q, ctx)) %>"</pre>
<h2>getLanguageCodes</h2>
<p><%= searcher.getLanguageCodes() %></p>
</body>
</html>
