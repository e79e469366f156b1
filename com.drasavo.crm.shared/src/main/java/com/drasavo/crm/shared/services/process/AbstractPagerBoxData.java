/*
 * Carries pager state as four typed value holders: a Long page size, a String page index, a Long
 * hidden page index and a Boolean enabled flag, each fetched by its getter through a lookup by
 * class.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class AbstractPagerBoxData extends AbstractFormFieldData {
	private static final long serialVersionUID = 1L;

	public PageSize getPageSize() {
		return getFieldByClass(PageSize.class);
	}

	public PageIndex getPageIndex() {
		return getFieldByClass(PageIndex.class);
	}

	public PageIndexHidden getPageIndexHidden() {
		return getFieldByClass(PageIndexHidden.class);
	}

	public PagerEnabledHidden getPagerEnabledHidden() {
		return getFieldByClass(PagerEnabledHidden.class);
	}

	public class PageSize extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * The visible index is text while its hidden counterpart is a Long, so moving a value between
	 * them needs a conversion.
	 */
	public class PageIndex extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}

	public class PageIndexHidden extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	public class PagerEnabledHidden extends AbstractValueFieldData<Boolean> {
		private static final long serialVersionUID = 1L;
	}
}
