package com.lanrorex.novel.bean;

import java.io.Serializable;

/**
 * One chapter of a book as the reader sees it: the book it belongs to, its id (the cache file name
 * under the book's folder), its link, its title and its position in the book's chapter list.
 */
public class NovelTxtChapter implements Serializable {

    private String bookId = "";
    private String id = "";
    private String link = "";
    private String title = "";
    private int pos;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
