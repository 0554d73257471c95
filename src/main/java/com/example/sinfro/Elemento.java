/*
 * Holds one feed item's fields with no checks, so any field may stay null, as author does for an
 * item without a creator tag.
 */
package com.example.sinfro;

/**
 * One feed item as ElementoSQL stores and reads it.
 */
public class Elemento {

	/**
	 * Set by XMLParser to the item's 0-based position in its feed.
	 */
	private int id;
	private String title;
	private String author;
	private String link;
	private String description;
	private String date;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
