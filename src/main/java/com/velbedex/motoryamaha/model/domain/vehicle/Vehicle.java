/*
 * Holds one vehicle's id, make, model, description, price and image name, mapped by ORMLite onto
 * the vehicle table with id as primary key. ORMLite builds rows through the package-private
 * no-argument constructor and sets the annotated fields itself, while app code uses the
 * six-argument constructor. Image has no getter here, so tests check it by querying its column.
 */
package com.velbedex.motoryamaha.model.domain.vehicle;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.math.BigDecimal;

/**
 * Vehicle Class
 * @see 차량 한 대. VehicleData가 CSV 한 줄에서 만들고 DatabaseHelper가 테이블을 만든다.
 */
@DatabaseTable(tableName = "vehicle")
public class Vehicle {
	//-------------------------------------------------------------------------
	// Constants
	//-------------------------------------------------------------------------
	public static final String NAME = "Vehicle";
	//-------------------------------------------------------------------------
	// Fields
	//-------------------------------------------------------------------------
	@DatabaseField(id = true)
	private Integer id;
	@DatabaseField
	private String make;
	@DatabaseField
	private String model;
	@DatabaseField
	private String description;
	/**
	 * The price keeps its scale through the database. HelpersTest compares with BigDecimal.equals,
	 * under which 31000000.50 and 31000000.5 differ.
	 */
	@DatabaseField
	private BigDecimal price;
	@DatabaseField
	private String image;
	//-------------------------------------------------------------------------
	// Constructor
	//-------------------------------------------------------------------------
	/**
	 * constructor for ORMLite
	 */
	Vehicle() {
	}

	/**
	 * Every column is set here. Id is the primary key, so it must differ from any id already
	 * stored for a create to succeed.
	 */
	public Vehicle(Integer id, String make, String model, String description, BigDecimal price, String image) {
		this.id = id;
		this.make = make;
		this.model = model;
		this.description = description;
		this.price = price;
		this.image = image;
	}
	//-------------------------------------------------------------------------
	// Public Methods
	//-------------------------------------------------------------------------
	public String getMake() {
		return make;
	}

	public String getModel() {
		return model;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getPrice() {
		return price;
	}
}
