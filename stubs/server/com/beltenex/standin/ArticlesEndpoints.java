/*
 * Stand-in for the news and content services (not the real ones): article content, related
 * articles, top stories, the RSS feed, Q&A pages, the conditions list and the condition pages'
 * sponsor scripts, answered from the small set of articles under stubs/server/data/articles
 * (articles.json with each article's XML in xml/, conditions.json, qna.json, the scripts).
 */
package com.beltenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ArticlesEndpoints implements StandInServer.Endpoints {

    /** Paths, as the LOCAL environment names them. */
    static final String ARTICLE_CONTENT = "/news/articles/mobileapp_article_content";
    static final String RELATED = "/news/related";
    static final String TOP_STORIES = "/search/spider/mobileapp_topstories";
    static final String TOP_STORIES_LEGACY = "/news/top-stories";
    static final String RSS = "/news/rss/rss.aspx";
    static final String QNA_EDITORIAL = "/news/qna/editorial";
    static final String QNA_SPONSORED = "/news/qna/sponsored";
    static final String CONDITIONS = "/conditions/list";
    /** The sponsor scripts' fixed host and path, reached under the directory's fixed-hosts link. */
    static final String SPONSOR_SCRIPTS = "/directory/hosts/img.healthsite.example/dtmcms/live/healthsite/PageBuilder_Assets/JS_static/tools/symptom_checker/";

    /** The documents' id prefix that the related-content service is asked with. */
    private static final String DCTM = "DCTM_";

    @Override
    public void register(StandInServer server) {
        server.handle(ARTICLE_CONTENT, this::articleContent);
        server.handle(RELATED, this::related);
        server.handle(TOP_STORIES, request -> topStories(request, "recommended"));
        server.handle(TOP_STORIES_LEGACY, request -> topStories(request, "docs"));
        server.handle(RSS, request -> rss());
        server.handle(QNA_EDITORIAL, request -> qna(request, false));
        server.handle(QNA_SPONSORED, request -> qna(request, true));
        server.handle(CONDITIONS, this::conditions);
        for (String script : new String[]{"sponsors_symcheck.js", "sponsors_symcheck_extra.js"}) {
            server.handle(SPONSOR_SCRIPTS + script, request -> StandInServer.Response.text(StandInServer.data("articles/" + script)));
        }
    }

    private static List<JsonObject> articles() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(StandInServer.data("articles/articles.json")).getAsJsonArray()) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The article with this id, or the one with this page URL (a deep link asks by its URL). */
    private static JsonObject article(String id) {
        for (JsonObject article : articles()) {
            if (article.get("id").getAsString().equals(id)) return article;
            for (JsonElement url : article.getAsJsonArray("urls")) {
                if (url.getAsJsonObject().get("url").getAsString().equals(id)) return article;
            }
        }
        return null;
    }

    /** {"data":{"docs":[...]}} with the article's XML in wxml_content and its urls as JSON strings. */
    private StandInServer.Response articleContent(StandInServer.Request request) {
        JsonArray docs = new JsonArray();
        JsonObject article = article(request.query.getOrDefault("id", ""));
        if (article != null) {
            JsonObject doc = article.deepCopy();
            JsonArray xml = new JsonArray();
            xml.add(StandInServer.data("articles/xml/" + article.get("id").getAsString() + ".xml"));
            doc.add("wxml_content", xml);
            JsonArray urls = new JsonArray();
            for (JsonElement url : article.getAsJsonArray("urls")) urls.add(url.toString());
            doc.add("urls", urls);
            docs.add(doc);
        }
        return StandInServer.Response.json(data(docs).toString());
    }

    private static JsonObject data(JsonArray docs) {
        JsonObject data = new JsonObject();
        data.add("docs", docs);
        data.addProperty("numFound", docs.size());
        JsonObject root = new JsonObject();
        root.add("data", data);
        return root;
    }

    private static JsonObject feedItem(JsonObject article) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "title", "description", "publication_date", "channel", "asset_type", "content_type"}) {
            item.add(key, article.get(key));
        }
        item.add("images", article.get("images"));
        return item;
    }

    /** The other articles on the asked article's primary topic, as {"docs":[...]}. */
    private StandInServer.Response related(StandInServer.Request request) {
        String id = request.query.getOrDefault("id", "");
        if (id.startsWith(DCTM)) id = id.substring(DCTM.length());
        JsonObject article = article(id);
        JsonArray docs = new JsonArray();
        if (article != null) {
            String topic = article.get("primary_topic_id").getAsString();
            for (JsonObject other : articles()) {
                if (!other.get("id").getAsString().equals(id) && other.get("primary_topic_id").getAsString().equals(topic)) {
                    docs.add(feedItem(other));
                }
            }
        }
        JsonObject root = new JsonObject();
        root.add("docs", docs);
        return StandInServer.Response.json(root.toString());
    }

    /** The news articles (on the asked topics, if any), newest first, at most rows of them. */
    private StandInServer.Response topStories(StandInServer.Request request, String key) {
        String topics = request.query.get("topics");
        int rows = Integer.parseInt(request.query.getOrDefault("rows", "10"));
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject article : articles()) {
            if ("news".equals(article.get("content_type").getAsString())
                    && (topics == null || article.getAsJsonArray("topic").toString().contains("\"" + topics + "\""))) {
                news.add(article);
            }
        }
        news.sort(Comparator.comparing((JsonObject a) -> a.get("publication_date").getAsString()).reversed());
        JsonArray items = new JsonArray();
        for (JsonObject article : news.subList(0, Math.min(rows, news.size()))) items.add(feedItem(article));
        JsonObject root = new JsonObject();
        root.add(key, items);
        return StandInServer.Response.json(root.toString());
    }

    /** The news articles, newest first, as an RSS 2.0 channel whose links are the article ids. */
    private StandInServer.Response rss() {
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject article : articles()) {
            if ("news".equals(article.get("content_type").getAsString())) news.add(article);
        }
        news.sort(Comparator.comparing((JsonObject a) -> a.get("publication_date").getAsString()).reversed());
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><rss version=\"2.0\"><channel>"
                + "<title>Recently published</title>");
        for (JsonObject article : news) {
            xml.append("<item><title>").append(escape(article.get("title").getAsString()))
                    .append("</title><link>").append(article.get("id").getAsString())
                    .append("</link><description>").append(escape(article.get("description").getAsString()))
                    .append("</description><pubDate>").append(article.get("publication_date").getAsString())
                    .append("</pubDate></item>");
        }
        xml.append("</channel></rss>");
        return StandInServer.Response.xml(xml.toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * A Q&A page from qna.json by its id (without the DCTM_ prefix): the editorial layout (the
     * article's XML in wxml, its topic, its page URL from articles.json, the previous and next
     * questions) or the sponsored one.
     */
    private StandInServer.Response qna(StandInServer.Request request, boolean sponsored) {
        String id = request.query.getOrDefault("id", "");
        if (id.startsWith(DCTM)) id = id.substring(DCTM.length());
        JsonObject page = null;
        for (JsonElement e : JsonParser.parseString(StandInServer.data("articles/qna.json")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) page = e.getAsJsonObject();
        }
        if (page == null) return StandInServer.Response.status(404, "no question " + id);
        String articleXml = StandInServer.data("articles/xml/" + page.get("article").getAsString() + ".xml")
                .replaceFirst("<\\?xml[^>]*\\?>", "");
        StringBuilder xml = new StringBuilder("<results><data>");
        if (sponsored) {
            xml.append("<article>").append(escape(articleXml)).append("</article>");
            appendChannel(xml, "previous", page.get("previous"));
            appendChannel(xml, "editorial", page.get("next"));
        } else {
            xml.append("<article><wxml>").append(articleXml).append("</wxml><primary_topic_id>")
                    .append(page.get("primary_topic_id").getAsString()).append("</primary_topic_id><channel_id>")
                    .append(page.get("channel_id").getAsString()).append("</channel_id><url>")
                    .append(escape(article(page.get("article").getAsString()).getAsJsonArray("urls").get(0).getAsJsonObject().get("url").getAsString()))
                    .append("</url></article><sequences>");
            appendChannel(xml, "previous", page.get("previous"));
            appendChannel(xml, "next", page.get("next"));
            xml.append("</sequences>");
        }
        xml.append("</data></results>");
        return StandInServer.Response.xml(xml.toString());
    }

    private static void appendChannel(StringBuilder xml, String tag, JsonElement channel) {
        if (channel == null || channel.isJsonNull()) return;
        JsonObject c = channel.getAsJsonObject();
        xml.append('<').append(tag).append("><id>").append(c.get("id").getAsString()).append("</id><title>")
                .append(escape(c.get("title").getAsString())).append("</title></").append(tag).append('>');
    }

    /**
     * The conditions list as {"data":{"docs":[...]}}: by name (sort=name) or most searched first
     * (sort=searches), at most rows of them.
     */
    private StandInServer.Response conditions(StandInServer.Request request) {
        List<JsonObject> conditions = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(StandInServer.data("articles/conditions.json")).getAsJsonArray()) {
            conditions.add(e.getAsJsonObject());
        }
        if ("searches".equals(request.query.get("sort"))) {
            conditions.sort(Comparator.comparingInt((JsonObject c) -> c.get("searches").getAsInt()).reversed());
        } else {
            conditions.sort(Comparator.comparing((JsonObject c) -> c.get("Name").getAsString()));
        }
        int rows = Integer.parseInt(request.query.getOrDefault("rows", String.valueOf(conditions.size())));
        JsonArray docs = new JsonArray();
        for (JsonObject c : conditions.subList(0, Math.min(rows, conditions.size()))) {
            JsonObject doc = c.deepCopy();
            doc.remove("searches");
            docs.add(doc);
        }
        return StandInServer.Response.json(data(docs).toString());
    }
}
