/*
 * Creates, updates, loads, deletes and lists stored documents (BsiDocument rows) and copies their
 * state to and from DocumentData objects. create and store both pass the incoming data through
 * storeContent, which decides whether the bytes are kept in the database or the document is only a
 * linked name. They then pass it through fillAttributes, which writes the persisted state back
 * into the same DocumentData so the caller sees keys and timestamps. store falls back to create
 * when a key is given but no row exists. Deletes, touches and lookups run QL queries with
 * CoreBinds parameters, and a force flag switches row-level constraints off.
 */
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class DocumentBaseService extends AbstractService implements IDocumentBaseService {
  private static final IScoutLogger LOG=ScoutLogManager.getLogger(DocumentBaseService.class);

  @Override
  public void create(DocumentData data, boolean returnContent) throws ProcessingException{
    // One database timestamp is used for the create, change and open stamps, so a new row has all
    // three equal.
    Date now=JPA.databaseTimestamp();
    UserKey callingUserKey=AbstractCoreServerSession.get().getUserKey();
    BsiDocument d=ServerDomainRegistry.newJPAEntity(BsiDocument.class);
    // With a caller-supplied key, the entity returned by persistOrOverwrite replaces d, so the
    // setters and persist below act on that instance; without a key the fresh entity is used as
    // is.
    if(data.getDocumentKey()!=null){
      d.setKey(data.getDocumentKey());
      d=JPA.persistOrOverwrite(d);
    }
    d.setItemKey(data.getItemKey());
    d.setEvtCreate(now);
    d.setEvtChange(now);
    d.setEvtOpen(now);
    d.setCreateUserKey(callingUserKey);
    d.setChangeUserKey(callingUserKey);
    d.setOpenUserKey(callingUserKey);
    // Content, type, location and text are set on the entity before it is persisted.
    storeContent(data, d);
    JPA.persist(d);
    // With returnContent false the content bytes in data are cleared after saving.
    fillAttributes(d, data, returnContent);
  }

  @Override
  public void store(DocumentData data, boolean returnContent) throws ProcessingException{
    Date now=JPA.databaseTimestamp();
    UserKey callingUserKey=AbstractCoreServerSession.get().getUserKey();
    BsiDocument d=JPA.get(BsiDocument.class, data.getDocumentKey());
    // A key with no matching row is treated as a new document: create runs with the same data and
    // the row is read again, after which the change stamps are set a second time.
    if(d==null&&data.getDocumentKey()!=null){
      create(data, false);
      d=JPA.get(BsiDocument.class, data.getDocumentKey());
    }
    // Reached only when there is still no row, for example with a null key; nothing is stored.
    if(d==null){
      LOG.warn("cannot find document "+data.getDocumentKey()+" as user "+AbstractCoreServerSession.get().getUserId());
      return;
    }
    // Only the change stamp and change user move here; creation and open stamps keep their values.
    d.setEvtChange(now);
    d.setChangeUserKey(callingUserKey);
    storeContent(data, d);
    fillAttributes(d, data, returnContent);
  }

  protected void storeContent(DocumentData data,BsiDocument d) throws ProcessingException{
    // A missing type is inferred: any non-null content, even an empty array, means the bytes live
    // in the database; otherwise the document is a link.
    if(data.getDocumentTypeUid()==null){
      if(data.getContent()!=null){
        data.setDocumentTypeUid(DocumentTypeCodeType.DocumentInDatabaseCode.UID);
      }
      else{
        data.setDocumentTypeUid(DocumentTypeCodeType.LinkedDocumentCode.UID);
      }
    }
    if(data.getDocumentTypeUid() == DocumentTypeCodeType.DocumentInDatabaseCode.UID){
      // Only the file-name part of the given path is kept as the location.
      data.setName(IOUtility.getFileName(data.getName()));
      if(data.getName() != null){
        // Names of 250 characters or more are cut so that the extension survives: a 300-character
        // name ending in ".pdf" becomes its first 246 characters plus ".pdf", 250 in all.
        String docName = data.getName().length() < 250 ? data.getName() : data.getName().substring(0, 250 - data.getName().substring(data.getName().lastIndexOf(".")).length()) + data.getName().substring(data.getName().lastIndexOf("."));
        d.setLocation(docName);
      }
      // Null or empty content leaves the entity's content, extension and size untouched, so an
      // update without new bytes keeps the old file.
      if(data.getContent() != null && data.getContent().length > 0){
        byte[] content = data.getContent();
        // The explicit extension wins over the one taken from the name, and it is stored
        // lowercased.
        String ioFileExtension = StringUtility.lowercase(StringUtility.nvl(data.getFileExtension(), IOUtility.getFileExtension(data.getName())));
        long fileSize = (content == null ? 0 : content.length);
        d.setContent(content);
        d.setFileExtension(ioFileExtension);
        d.setFileSize(fileSize);
      }
    }
    else{
      // Linked documents keep the name unchanged as location and drop any stored bytes, extension
      // and size.
      d.setLocation(data.getName());
      d.setContent(null);
      d.setFileExtension(null);
      d.setFileSize(0L);
    }
    d.setText(data.getDescription());
    d.setDocumentTypeUid(data.getDocumentTypeUid());
  }

  @Override
  public void load(DocumentData data, boolean includeContent) throws ProcessingException{
    // When no row matches, fillAttributes returns at once and data is left as passed in.
    BsiDocument d=JPA.get(BsiDocument.class, data.getDocumentKey());
    fillAttributes(d, data, includeContent);
  }

  protected void fillAttributes(BsiDocument d,DocumentData data,boolean includeContent) throws ProcessingException{
    if(d==null){
      return;
    }
    data.setDocumentKey(d.getKey());
    data.setDocumentTypeUid(d.getDocumentTypeUid());
    data.setName(d.getLocation());
    data.setDescription(d.getText());
    // The registration date is truncated to the day, while the change and open times keep their
    // full timestamps.
    data.setRegisteredOn(DateUtility.truncDate(d.getEvtCreate()));
    data.setChangedOn(d.getEvtChange());
    data.setLastOpenedOn(d.getEvtOpen());
    data.setRegisteredByUserKey(d.getCreateUserKey());
    data.setChangedByUserKey(d.getChangeUserKey());
    data.setLastOpenedByUserKey(d.getOpenUserKey());
    data.setItemKey(d.getItemKey());
    data.setFileExtension(d.getFileExtension());
    data.setDocumentSize(d.getFileSize());
    // Content is explicitly nulled when not requested, so data never carries back bytes from an
    // earlier call.
    if(includeContent){
      data.setContent(d.getContent());
    }
    else{
      data.setContent(null);
    }
  }

  @Override
  public int remove(boolean force, DocumentKey... documentKeys) throws ProcessingException{
    // Null or empty key lists delete nothing and report 0.
    if(documentKeys == null || documentKeys.length == 0){
      return 0;
    }
    int numDeleted = 0;
    // One delete statement per key, each with its own binds; the result is the sum of affected
    // rows, and force disables the row-level constraints on each delete.
    for(DocumentKey documentKey : documentKeys){
      CoreBinds binds = new CoreBinds();
      numDeleted += binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiDocument").where(QL.eq("key", binds.setDocumentKey(documentKey))))) //
          .enableRowLevelConstraints(!force) //
          .executeUpdate();
    }
    return numDeleted;
  }

  @Override
  public int removeJoinedDocuments(boolean force, IDomainKey itemKey) throws ProcessingException{
    // A null item key removes nothing and returns 0.
    if(itemKey == null){
      return 0;
    }
    CoreBinds binds = new CoreBinds();
    // The keys are selected under the same force flag that remove then uses, so without force the
    // row-level constraints apply to both the lookup and the deletes.
    DocumentKey[] keys = binds.applyQueryParameters(JPA.createSQL92Query(DocumentKey.class, QL.select("key").from("BsiDocument").where(QL.eq("itemKey", binds.setObject(itemKey, itemKey.getClass()))))) //
        .enableRowLevelConstraints(!force) //
        .arrayResult();
    return remove(force, keys);
  }

  @Override
  public void touchDocument(DocumentKey documentKey) throws ProcessingException{
    CoreBinds binds = new CoreBinds();
    // Sets the open stamp to the database's current time and the open user to the caller, with
    // row-level constraints left at their default.
    binds.applyQueryParameters(JPA.createSQL92Query(QL.update("BsiDocument").set("evtOpen", QL.currentTimestamp()).set("openUserKey", binds.setUserKey(AbstractCoreServerSession.get().getUserKey())) //
        .where(QL.eq("key", binds.setDocumentKey(documentKey))))).executeUpdate();
  }

  @Override
  public long getDbLastModified(DocumentKey documentKey) throws ProcessingException{
    BsiDocument_aliased doc = new BsiDocument_aliased("d");
    CoreBinds binds = new CoreBinds();
    // Row-level constraints are disabled here, so the stamp is read regardless of the caller's
    // access.
    Date date=binds.applyQueryParameters(JPA.createSQL92Query(Date.class,QL.select(doc.evtChange).from(doc.TABLE).where(QL.eq(doc.key, binds.setDocumentKey(documentKey))))) //
        .enableRowLevelConstraints(false)
        .uniqueResult();
    // Returns the change time in milliseconds, or 0 when no row or no stamp is found.
    return date!=null?date.getTime():0;
  }

  @Override
  public DocumentData[] getDocuments(IDomainKey... itemKeys) throws ProcessingException {
    // Empty input returns an empty array without querying.
    if(itemKeys == null || itemKeys.length == 0){
      return new DocumentData[0];
    }
    BsiDocument_aliased docAliases = new BsiDocument_aliased("d");
    CoreBinds binds = new CoreBinds();
    // Loads every document attached to any of the given items, ordered by location.
    List<BsiDocument> documents =
        binds.applyQueryParameters(JPA.createSQL92Query(BsiDocument.class, QL.select(QL.col(docAliases.ALIAS)).from(docAliases.TABLE).where(QL.in(docAliases.itemKey, binds.setList(itemKeys))).orderBy(docAliases.location))) //
            .list();

    List<DocumentData> docs = new ArrayList<DocumentData>();
    for(BsiDocument document : documents){
      DocumentData d = new DocumentData();
      // Listed documents never include content; load fetches the bytes for a single document.
      fillAttributes(document, d, false);
      docs.add(d);
    }
    return docs.toArray(new DocumentData[docs.size()]);
  }
}
