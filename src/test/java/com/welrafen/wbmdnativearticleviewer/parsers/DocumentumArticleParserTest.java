/*
 * Tests for DocumentumArticleParser. Each test gives a condition XML string to
 * DocumentumArticleParser and calls parse, then checks the Article it returns. The first test puts
 * a section link in its own indented element between two sections, and checks that parsing still
 * reads the section after it. The second writes the parsed Article into a Parcel, reads it back
 * through Article.CREATOR and checks that a section's link is still there. Robolectric's runner
 * supplies the Parcel used here.
 */
package com.welrafen.wbmdnativearticleviewer.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.welrafen.wbmdnativearticleviewer.model.Article;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The condition XML as the content service sends it (wxml_content), parsed as ArticleCacheManager
 * parses it for the condition page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentumArticleParserTest {

    @Test
    public void anIndentedSectionLinkKeepsTheSectionsAfterIt() throws Exception {
        // The whitespace and newlines between elements are part of the input. symptoms_link sits
        // between symptoms and prevention, so prevention can only be found if parsing carries on
        // past the link.
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<beltenex_rendition>\n"
                + "  <content>\n"
                + "    <wbmd_asset>\n"
                + "      <metadata_section>\n"
                + "        <chronic_id>condition-5001</chronic_id>\n"
                + "        <title>Asthma</title>\n"
                + "      </metadata_section>\n"
                + "      <content_section>\n"
                + "        <cons_symptom_checker>\n"
                + "          <symptoms>\n"
                + "            <p>Coughing, wheezing and shortness of breath.</p>\n"
                + "          </symptoms>\n"
                + "          <symptoms_link>\n"
                + "            <a href=\"/asthma/symptoms\">More on asthma symptoms</a>\n"
                + "          </symptoms_link>\n"
                + "          <prevention>\n"
                + "            <p>Stay away from smoke and other triggers.</p>\n"
                + "          </prevention>\n"
                + "        </cons_symptom_checker>\n"
                + "      </content_section>\n"
                + "    </wbmd_asset>\n"
                + "  </content>\n"
                + "</beltenex_rendition>\n";

        Article article = new DocumentumArticleParser(xml).parse();

        // The anchor text inside symptoms_link becomes the link of the symptoms section, not a
        // section of its own.
        assertEquals("More on asthma symptoms", article.getSymptoms().getLink().getText());
        assertNotNull("the section after the link", article.getPrevention());
        // Only the first value-type pair is read. The value is also the assertion message, so a
        // failure prints the text that was parsed.
        String prevention = article.getPrevention().getValueTypePairs().get(0).getValue().toString();
        assertTrue(prevention, prevention.contains("Stay away from smoke and other triggers."));
    }

    @Test
    public void aSectionWithALinkIsPassedOnInAParcel() throws Exception {
        // This input has no XML declaration and no whitespace, and prevention_link follows
        // prevention.
        String xml = "<beltenex_rendition><content><wbmd_asset><content_section><cons_symptom_checker>"
                + "<prevention><p>Stay away from smoke.</p></prevention>"
                + "<prevention_link><a href=\"/asthma/prevention\">Preventing asthma attacks</a></prevention_link>"
                + "</cons_symptom_checker></content_section></wbmd_asset></content></beltenex_rendition>";
        Article article = new DocumentumArticleParser(xml).parse();

        // The parcel is written, rewound to position 0 and then read. Without the rewind,
        // createFromParcel would start reading at the end of the written data.
        Parcel parcel = Parcel.obtain();
        article.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Article copy = Article.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // The copy is checked rather than article, so the link must be written by writeToParcel
        // and read back by CREATOR.
        assertEquals("Preventing asthma attacks", copy.getPrevention().getLink().getText());
    }
}
