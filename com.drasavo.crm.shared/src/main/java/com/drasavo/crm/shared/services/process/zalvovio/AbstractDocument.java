/*
 * Base for documents that are converted, sent, stored and deleted. It holds the document's
 * identifiers, content bytes, event dates, paths and user ids as protected fields with plain
 * accessors. Subclasses supply the four operations and the type name. The class is Serializable
 * and registered with JAXB, and it lists EDoksDocument so that this subclass can be bound when
 * this type is the declared root. Files produced by conversion are collected in an ordered set
 * that subclasses fill and callers read through its getter.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import org.eclipse.scout.commons.exception.ProcessingException;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@XmlSeeAlso({
    EDoksDocument.class
}
)
@XmlRootElement(name="AbstractDocument")
public abstract class AbstractDocument implements Serializable {

	private static final int AGIOS_IXOS_TYPE = 680102;

	private static final long serialVersionUID = 1L;

	// The LinkedHashSet keeps files in the order they were added and ignores a file that is
	// already present. The getter returns this same set, so a caller that adds to it changes the
	// document's state. The setter replaces the whole set and accepts whatever is passed,
	// including null.
	protected Set<File> documentsConverted = new LinkedHashSet<File>();

	protected Long id;
	protected String documentNr;
	protected String notes;
	protected String name;
	protected String extension;
	protected Integer documentSize;
	// Raw document bytes. The getter and setter pass the array itself, so later changes to that
	// array show up in this document.
	protected byte[] content;
	protected Date evtRegistered;
	protected Date evtChanged;
	protected Date evtRequest;
	protected Date evtProcessed;
	protected String documentTypeName;
	protected String pathToFolder;
	protected String ftpPath;

	// Ids of the users who opened, created, modified and deleted the document. Each is null when
	// not set.
	protected Long userIdOpen;
	protected Long userIdCreate;
	protected Long userIdModify;
	protected Long userIdDelete;

	public Long getUserIdCreate() {
		return this.userIdCreate;
	}

	public void setUserIdCreate(Long userIdCreate) {
		this.userIdCreate = userIdCreate;
	}

	public Long getUserIdDelete() {
		return this.userIdDelete;
	}

	public void setUserIdDelete(Long userIdDelete) {
		this.userIdDelete = userIdDelete;
	}

	public Long getUserIdModify() {
		return this.userIdModify;
	}

	public void setUserIdModify(Long userIdModify) {
		this.userIdModify = userIdModify;
	}

	public Long getUserIdOpen() {
		return this.userIdOpen;
	}

	public void setUserIdOpen(Long userIdOpen) {
		this.userIdOpen = userIdOpen;
	}

	public String getPathToFolder() {
		return this.pathToFolder;
	}

	public void setPathToFolder(String pathToFolder) {
		this.pathToFolder = pathToFolder;
	}

	public byte[] getContent() {
		return this.content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public String getDocumentNr() {
		return this.documentNr;
	}

	public void setDocumentNr(String documentNr) {
		this.documentNr = documentNr;
	}

	public Integer getDocumentSize() {
		return this.documentSize;
	}

	public void setDocumentSize(Integer documentSize) {
		this.documentSize = documentSize;
	}

	public String getDocumentTypeName() {
		return this.documentTypeName;
	}

	public void setDocumentTypeName(String documentTypeName) {
		this.documentTypeName = documentTypeName;
	}

	public Set<File> getDocumentsConverted() {
		return this.documentsConverted;
	}

	public void setDocumentsConverted(Set<File> documentsConverted) {
		this.documentsConverted = documentsConverted;
	}

	public Date getEvtProcessed() {
		return this.evtProcessed;
	}

	public void setEvtProcessed(Date evtProcessed) {
		this.evtProcessed = evtProcessed;
	}

	public Date getEvtRegistered() {
		return this.evtRegistered;
	}

	public void setEvtRegistered(Date evtRegistered) {
		this.evtRegistered = evtRegistered;
	}

	public Date getEvtRequest() {
		return this.evtRequest;
	}

	public void setEvtRequest(Date evtRequest) {
		this.evtRequest = evtRequest;
	}

	public String getExtension() {
		return this.extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNotes() {
		return this.notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public Date getEvtChanged() {
		return this.evtChanged;
	}

	public void setEvtChanged(Date evtChanged) {
		this.evtChanged = evtChanged;
	}

	public String getFtpPath() {
		return this.ftpPath;
	}

	public void setFtpPath(String ftpPath) {
		this.ftpPath = ftpPath;
	}

	/**
	 * @return the type of the document
	 */
	public abstract String getTypeName();

	// Subclasses implement these operations and report failure through ProcessingException.
	public abstract void convert() throws ProcessingException;

	public abstract void send() throws ProcessingException;

	public abstract void store() throws ProcessingException;

	public abstract void delete() throws ProcessingException;

	// Builds a one-line summary by concatenating labelled fields. The content bytes, ftpPath and
	// the user ids are not included, and a null field appears as the text null.
	@Override
	public String toString() {

		String out =
				"documentNr: (" + this.documentNr + ") " +
						"documentSize: (" + this.documentSize + ") " +
						"evtRegistered: (" + this.evtRegistered + ") " +
						"documentNr: (" + this.documentNr + ") " +
						"documentTypeName: (" + this.documentTypeName + ") " +
						"documentsConverted: (" + this.documentsConverted + ") " +
						"evtChanged: (" + this.evtChanged + ") " +
						"evtRequest: (" + this.evtRequest + ") " +
						"evtRegistered: (" + this.evtRegistered + ") " +
						"evtProcessed: (" + this.evtProcessed + ") " +
						"extension: (" + this.extension + ") " +
						"id: (" + this.id + ") " +
						"name: (" + this.name + ") " +
						"pathToFolder: (" + this.pathToFolder + ") " +
						"notes: (" + this.notes + ");"
						;

		return out;
	}


}
