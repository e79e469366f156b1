/*
 * Wraps one docx4j WordprocessingML package and runs the report flow on it: load it and list its
 * placeholders, fill them from a DocumentRtData, optionally append another engine's body, then
 * save. Parsing and filling walk the element tree recursively, through tables, content controls
 * and other containers, and join each paragraph's text so that placeholders split over runs are
 * still found. Table data is matched to a table by its first bookmark. The package must be set
 * first, by the one-argument constructor or by parsing a file.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.report.common.DocumentRtData;
import com.drasavo.crm.shared.core.report.common.DocumentTableRtData;
import com.drasavo.crm.shared.core.report.placeholder.ISmartPlainPlaceholderProcessor;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.docx4j.XmlUtils;
import org.docx4j.openpackaging.exceptions.Docx4JException;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.wml.Br;
import org.docx4j.wml.CTBookmark;
import org.docx4j.wml.ContentAccessor;
import org.docx4j.wml.P;
import org.docx4j.wml.R;
import org.docx4j.wml.STBrType;
import org.docx4j.wml.SdtElement;
import org.docx4j.wml.Tbl;
import org.docx4j.wml.Text;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Fills the placeholders ({@link ReportingPlaceholderUtility}) of a docx document. A table
 * placeholder lies in a table that holds a bookmark (its name is the table's bookmark); the rows
 * from the first to the last row holding table placeholders are repeated once per data row.
 */
public class DocxReportingEngine {
  /**
   * Null after the no-argument constructor; every method except the file parser dereferences it.
   */
  private WordprocessingMLPackage m_wordMlPackage;

  public DocxReportingEngine() {
  }

  public DocxReportingEngine(WordprocessingMLPackage wordMlPackage) {
    m_wordMlPackage = wordMlPackage;
  }

  /**
   * Loads the document from the file and parses it.
   */
  public Set<PlaceholderDescription> parseDocumentForPlaceholders(File file) throws ProcessingException {
    try {
      m_wordMlPackage = WordprocessingMLPackage.load(file);
    }
    catch (Docx4JException e) {
      throw new ProcessingException("Cannot read docx document " + file.getName(), e);
    }
    return parseDocumentForPlaceholders();
  }

  /**
   * @return the placeholders of the document; a table placeholder carries the hidden parameters
   *         tableBookmark, tableRowIndex and tableVariableIndex (its cell's index in the row)
   */
  public Set<PlaceholderDescription> parseDocumentForPlaceholders() {
    Set<PlaceholderDescription> result = new LinkedHashSet<PlaceholderDescription>();
    // Starts outside any table, with a null bookmark and indexes of -1, so placeholders found at
    // this level carry no table parameters.
    collect(m_wordMlPackage.getMainDocumentPart().getContent(), null, -1, -1, result);
    return result;
  }

  private void collect(List<Object> content, String tableBookmark, int rowIndex, int cellIndex, Set<PlaceholderDescription> result) {
    for (Object o : content) {
      Object e = XmlUtils.unwrap(o);
      if (e instanceof Tbl) {
        // Looked up once per table and passed down to all of its cells. It is the first bookmark
        // in document order, which may lie in a nested table. A nested table starts its own walk
        // with its own bookmark and indexes.
        String bookmark = findBookmark(e);
        List<Object> rows = ((Tbl) e).getContent();
        // i counts every entry in the table's content list, and j every entry in the row's content
        // list, so the recorded indexes are positions in those lists.
        for (int i = 0; i < rows.size(); i++) {
          Object row = XmlUtils.unwrap(rows.get(i));
          if (row instanceof ContentAccessor) {
            List<Object> cells = ((ContentAccessor) row).getContent();
            for (int j = 0; j < cells.size(); j++) {
              Object cell = XmlUtils.unwrap(cells.get(j));
              if (cell instanceof ContentAccessor) {
                collect(((ContentAccessor) cell).getContent(), bookmark, i, j, result);
              }
            }
          }
        }
      }
      else if (e instanceof P) {
        for (PlaceholderDescription pd : ReportingPlaceholderUtility.parseTextForPlaceholders(paragraphText(e))) {
          // Only table variables inside a bookmarked table get the three parameters. Example: a
          // placeholder in the third cell of the second row of a table bookmarked T gets T, 1 and
          // 2.
          if (pd.getType() == ReportingPlaceholderType.TableVariable && tableBookmark != null) {
            pd.getHiddenParameters().put("tableBookmark", tableBookmark);
            pd.getHiddenParameters().put("tableRowIndex", String.valueOf(rowIndex));
            pd.getHiddenParameters().put("tableVariableIndex", String.valueOf(cellIndex));
          }
          result.add(pd);
        }
      }
      else if (e instanceof SdtElement) {
        collect(((SdtElement) e).getSdtContent().getContent(), tableBookmark, rowIndex, cellIndex, result);
      }
      else if (e instanceof ContentAccessor) {
        collect(((ContentAccessor) e).getContent(), tableBookmark, rowIndex, cellIndex, result);
      }
    }
  }

  /**
   * Replaces the placeholders that have values: contributed and custom variables everywhere, table
   * variables in the repeated rows of the tables the data holds.
   */
  public void substitutePlaceholders(final DocumentRtData data) {
    // Outside tables only contributed and custom variables resolve; table variables return null
    // and keep their text.
    substitute(m_wordMlPackage.getMainDocumentPart().getContent(), new IValueResolver() {
      @Override
      public PlaceholderValue getValue(PlaceholderDescription pd) {
        if (pd.getType() == ReportingPlaceholderType.ContributedVariable) {
          return data.getContributedVariables().get(pd.getName());
        }
        if (pd.getType() == ReportingPlaceholderType.CustomVariable) {
          return data.getCustomVariables().get(pd.getName());
        }
        return null;
      }
    }, data);
    // Runs after substitution, which also reaches placeholders inside content controls, so
    // removing the controls leaves the filled text in place.
    applyChangesToJaxbElements();
  }

  private void substitute(List<Object> content, IValueResolver resolver, DocumentRtData data) {
    for (Object o : content) {
      Object e = XmlUtils.unwrap(o);
      // With null data, as when walking cloned rows, tables are only descended into and never
      // filled, so a nested table inside a repeated row is not expanded.
      if (e instanceof Tbl && data != null) {
        DocumentTableRtData tableData = data.getTables().get(findBookmark(e));
        if (tableData != null) {
          // Filling first lets the walk below reach the cloned rows as well and replace their
          // contributed and custom variables.
          fillTable((Tbl) e, tableData);
        }
        substitute(((Tbl) e).getContent(), resolver, data);
      }
      else if (e instanceof P) {
        replaceInParagraph((P) e, resolver);
      }
      else if (e instanceof SdtElement) {
        substitute(((SdtElement) e).getSdtContent().getContent(), resolver, data);
      }
      else if (e instanceof ContentAccessor) {
        substitute(((ContentAccessor) e).getContent(), resolver, data);
      }
    }
  }

  private void fillTable(Tbl tbl, DocumentTableRtData tableData) {
    List<Object> rows = tbl.getContent();
    int first = tableData.getContentFirstRowIndex();
    int last = tableData.getContentLastRowIndex();
    // Indexes outside the table or in the wrong order leave the table untouched. Example: with 5
    // rows, first 2 and last 5 is rejected because index 5 does not exist.
    if (first < 0 || first > last || last >= rows.size()) {
      return;
    }
    // Copied before the clear because subList is a view of the live list.
    List<Object> templateRows = new ArrayList<Object>(rows.subList(first, last + 1));
    // Removes the template rows even when no data rows follow, so a null row list leaves the table
    // without them.
    rows.subList(first, last + 1).clear();
    if (tableData.getRows() == null) {
      return;
    }
    // Example: first 1, last 2 and three data rows put six rows at positions 1 to 6, and the rows
    // that followed the template move down by four.
    int pos = first;
    for (final Map<String, PlaceholderValue> rowValues : tableData.getRows()) {
      for (Object templateRow : templateRows) {
        Object row = XmlUtils.deepCopy(templateRow);
        // The resolver answers only table variables and leaves everything else for the outer pass;
        // a name missing from the row's map keeps its placeholder text.
        substitute(((ContentAccessor) XmlUtils.unwrap(row)).getContent(), new IValueResolver() {
          @Override
          public PlaceholderValue getValue(PlaceholderDescription pd) {
            return pd.getType() == ReportingPlaceholderType.TableVariable ? rowValues.get(pd.getName()) : null;
          }
        }, null);
        rows.add(pos++, row);
      }
    }
  }

  /**
   * Puts the paragraph's text, with the placeholders replaced, into its first text element and
   * empties the others (a placeholder may be split over several runs).
   */
  private void replaceInParagraph(P p, final IValueResolver resolver) {
    List<Text> texts = new ArrayList<Text>();
    collectTexts(p, texts);
    StringBuilder sb = new StringBuilder();
    for (Text t : texts) {
      sb.append(StringUtility.emptyIfNull(t.getValue()));
    }
    // A one-element array, because the anonymous processor cannot assign to a local variable of
    // this method.
    final boolean[] changed = new boolean[1];
    ReportingPlaceholderUtility.processInText(sb, new ISmartPlainPlaceholderProcessor() {
      @Override
      public boolean processPlaceholder(StringBuilder b, PlaceholderDescription pd, int startPos, int endPos) {
        PlaceholderValue value = resolver.getValue(pd);
        if (value == null) {
          return false;
        }
        b.replace(startPos, endPos, StringUtility.emptyIfNull(value.getDisplayText()));
        changed[0] = true;
        return true;
      }
    });
    // Only paragraphs with a replacement are rewritten. A replacement means the joined text held a
    // placeholder, so at least one text element exists. The merged text takes on the formatting of
    // the first run.
    if (changed[0]) {
      texts.get(0).setValue(sb.toString());
      // Keeps leading, trailing and repeated spaces of the merged text when the document is
      // written.
      texts.get(0).setSpace("preserve");
      for (int i = 1; i < texts.size(); i++) {
        texts.get(i).setValue("");
      }
    }
  }

  /**
   * Removes the content controls of the document, keeping their content.
   */
  protected void applyChangesToJaxbElements() {
    unwrapContentControls(m_wordMlPackage.getMainDocumentPart().getContent());
  }

  private static void unwrapContentControls(List<Object> content) {
    // Example: [a, sdt(b, c), d] becomes [a, b, c, d]. Stepping i back makes b the next element
    // checked, so controls nested in controls are unwrapped too.
    for (int i = 0; i < content.size(); i++) {
      Object e = XmlUtils.unwrap(content.get(i));
      if (e instanceof SdtElement) {
        List<Object> inner = ((SdtElement) e).getSdtContent().getContent();
        content.remove(i);
        content.addAll(i, inner);
        i--;
      }
      else if (e instanceof ContentAccessor) {
        unwrapContentControls(((ContentAccessor) e).getContent());
      }
    }
  }

  /**
   * Appends the body of the other document (its text and tables; parts such as images it refers to
   * are not copied), after a page break if asked.
   */
  public void insertDocumentAtEnd(DocxReportingEngine other, boolean pageBreak) {
    List<Object> body = m_wordMlPackage.getMainDocumentPart().getContent();
    if (pageBreak) {
      Br br = new Br();
      br.setType(STBrType.PAGE);
      R r = new R();
      r.getContent().add(br);
      P p = new P();
      p.getContent().add(r);
      body.add(p);
    }
    // Iterates over a snapshot, so appending works even when the other engine is this one. Deep
    // copies keep the two documents from sharing elements.
    for (Object o : new ArrayList<Object>(other.m_wordMlPackage.getMainDocumentPart().getContent())) {
      body.add(XmlUtils.deepCopy(o));
    }
  }

  public void saveAs(String path) throws ProcessingException {
    try {
      // Writes the whole package to the path and wraps docx4j's exception in a ProcessingException
      // that names the path.
      m_wordMlPackage.save(new File(path));
    }
    catch (Docx4JException e) {
      throw new ProcessingException("Cannot save docx document " + path, e);
    }
  }

  private static String paragraphText(Object p) {
    List<Text> texts = new ArrayList<Text>();
    collectTexts(p, texts);
    StringBuilder sb = new StringBuilder();
    for (Text t : texts) {
      sb.append(StringUtility.emptyIfNull(t.getValue()));
    }
    return sb.toString();
  }

  private static void collectTexts(Object o, List<Text> texts) {
    Object e = XmlUtils.unwrap(o);
    if (e instanceof Text) {
      texts.add((Text) e);
    }
    else if (e instanceof SdtElement) {
      collectTexts(((SdtElement) e).getSdtContent(), texts);
    }
    else if (e instanceof ContentAccessor) {
      for (Object child : ((ContentAccessor) e).getContent()) {
        collectTexts(child, texts);
      }
    }
  }

  /**
   * @return the name of the first bookmark inside the table, null if it holds none
   */
  private static String findBookmark(Object o) {
    Object e = XmlUtils.unwrap(o);
    if (e instanceof CTBookmark) {
      return ((CTBookmark) e).getName();
    }
    if (e instanceof ContentAccessor) {
      // Depth first in document order, so a bookmark inside a nested table or cell can be the one
      // returned.
      for (Object child : ((ContentAccessor) e).getContent()) {
        String name = findBookmark(child);
        if (name != null) {
          return name;
        }
      }
    }
    return null;
  }

  private interface IValueResolver {
    PlaceholderValue getValue(PlaceholderDescription pd);
  }
}
