/*
 * Turns an Article or a list of NewsFeedItem into bytes with Java object serialization, and turns
 * such bytes back into objects. Each pair must be used together, because the bytes hold the Java
 * serialized object graph. Every method returns null both for null input and for any exception, so
 * callers cannot tell a failure from a missing value.
 */
package com.welrafen.wbmdnativearticleviewer.serializers

import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdnativearticleviewer.model.Article
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Class used to convert Article object to byte array and vice-versa.
 *
 */

object ArticleSerializer {

    /**
     * Returns null for a null article, and also when writing fails, for example when an object in
     * the graph is not Serializable; the failure is only logged.
     */
    fun serialize(article: Article? ): ByteArray? {
        var data : ByteArray? = null
        try {
            if (article == null) return null
            val byteArrayOutputStream = ByteArrayOutputStream()
            val os = ObjectOutputStream(byteArrayOutputStream)
            os.writeObject(article)
            data = byteArrayOutputStream.toByteArray()
        } catch (e: Exception) {
            Trace.d(ArticleSerializer::class.java.simpleName, e.localizedMessage)
        }
        return data
    }

    /**
     * Returns null for null input, for corrupt bytes, or when the stored object is not an Article,
     * because the failed cast is caught below.
     */
    fun deserialize(data: ByteArray?): Article? {
        var article : Article? = null
        try {
            if (data == null) return null
            val byteArrayInputStream = ByteArrayInputStream(data)
            val os = ObjectInputStream(byteArrayInputStream)
            article = os.readObject() as Article
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return article
    }

    /**
     * Works like serialize, but any exception is dropped without logging.
     */
    fun serializeFeedItems(items: List<NewsFeedItem>?): ByteArray? {
        var data : ByteArray? = null
        try {
            if (items == null) return null
            val byteArrayOutputStream = ByteArrayOutputStream()
            val os = ObjectOutputStream(byteArrayOutputStream)
            os.writeObject(items)
            data = byteArrayOutputStream.toByteArray()
        } catch (e: Exception) {
        }
        return data
    }

    fun deserializeFeedItems(data: ByteArray?): List<NewsFeedItem>? {
        var article : List<NewsFeedItem>? = null
        try {
            if (data == null) return null
            val byteArrayInputStream = ByteArrayInputStream(data)
            val os = ObjectInputStream(byteArrayInputStream)
            // This unchecked cast verifies only that the object is a List; elements of another
            // type fail later, where they are read.
            article = os.readObject() as List<NewsFeedItem>
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return article
    }
}
