/*
 * Orders strings case-insensitively through StringUtility.compareIgnoreCase; the stored
 * ContributedTemplateTablePageQuery plays no part in the comparison.
 */
package com.drasavo.crm.server.core.report;

import java.util.Comparator;

import org.eclipse.scout.commons.StringUtility;

class TemplatePageServiceContributedTemplateTablePageQueryClosure implements Comparator<String> {

	TemplatePageServiceContributedTemplateTablePageQueryClosure(TemplatePageService.ContributedTemplateTablePageQuery query) {
		super();
		this.query = query;
	}

	final TemplatePageService.ContributedTemplateTablePageQuery query;

	@Override
	public int compare(String first, String second) {
		return StringUtility.compareIgnoreCase(first, second);
	}

}
