/*
 * An immutable value holder: the constructor sets every field once, and afterwards they are only
 * read. Each string is kept exactly as passed, null or empty included, because nothing here checks
 * or trims it.
 */
package com.beltenex.android.registration;

/**
 * What a user gives to sign in or register: email and password, and for a registration the
 * birth year, gender, zip code and country.
 */
public class RegistrationInfo {

	private final String email;
	private final String password;
	private final String birthYear;
	private final String gender;
	private final String zipCode;
	private final String country;

	public RegistrationInfo(String email, String password, String birthYear, String gender, String zipCode,
			String country) {
		this.email = email;
		this.password = password;
		this.birthYear = birthYear;
		this.gender = gender;
		this.zipCode = zipCode;
		this.country = country;
	}

	public String getEmail() {
		return email;
	}

	public String getPassword() {
		return password;
	}

	public String getBirthYear() {
		return birthYear;
	}

	public String getGender() {
		return gender;
	}

	public String getZipCode() {
		return zipCode;
	}

	public String getCountry() {
		return country;
	}
}
