/*
 * Holds the data of an editor for document access: three numeric keys (the editor record, the
 * document and the team) as bean property getter and setter pairs, and a TeamFolder value field
 * fetched by class through getFieldByClass. There is no logic beyond storing these values.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class DocumentAccessEditorFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	public DocumentAccessEditorFormData() {
	}

	/**
	 * The three keys are independent Long values, so any of them may be null and nothing ties one
	 * to another here.
	 */
	private Long m_documentAccessEditorNr;
	private Long m_documentNr;
	private Long m_teamNr;

	@BsiCaseBeanProperty
	public Long getDocumentAccessEditorNr() {
		return m_documentAccessEditorNr;
	}

	@BsiCaseBeanProperty
	public void setDocumentAccessEditorNr(Long documentAccessEditorNr) {
		m_documentAccessEditorNr = documentAccessEditorNr;
	}

	@BsiCaseBeanProperty
	public Long getDocumentNr() {
		return m_documentNr;
	}

	@BsiCaseBeanProperty
	public void setDocumentNr(Long documentNr) {
		m_documentNr = documentNr;
	}

	@BsiCaseBeanProperty
	public Long getTeamNr() {
		return m_teamNr;
	}

	@BsiCaseBeanProperty
	public void setTeamNr(Long teamNr) {
		m_teamNr = teamNr;
	}

	public TeamFolder getTeamFolder() {
		return getFieldByClass(TeamFolder.class);
	}

	/**
	 * The value is an array of Long, so one field can hold several keys; an unset field reads as
	 * null rather than an empty array.
	 */
	public class TeamFolder extends AbstractValueFieldData<Long[]> {
		private static final long serialVersionUID = 1L;
	}
}
