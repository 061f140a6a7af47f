/*
 * Builds a wheel of 24 value segments and tracks which one sits under a fixed pointer sprite. Each
 * segment is a value sprite paired with a rim line, and every line tests itself against the
 * pointer each frame. On first contact a line calls doTrocaSelected, which unmarks the previous
 * segment, marks the new one and passes it to the game scene. The physics body and connector are
 * only stored here, through setters, for other code to read.
 */
package com.pelverex.android.games.rodaaroda.scene.object.game;

import com.badlogic.gdx.physics.box2d.Body;
import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;
import com.pelverex.android.games.rodaaroda.scene.GameScene;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EntityRoda extends Entity {

	private Body body;
	private PhysicsConnector physicsConnector;
	private GameScene gameScene;
	/**
	 * This is the segment selected last, with lineCollisionAnt as its rim line; both are set
	 * together in doTrocaSelected and stay null until the first contact.
	 */
	private SpriteValorRoda rodaAnt;
	private LineCollision lineCollisionAnt;

	// Sprites
	private SpriteValorRoda roda1;
	/**
	 * Fields roda1 to roda24 hold the segments in rim order; of these, only roda3 is read again,
	 * by getValorTeste.
	 */
	private SpriteValorRoda roda2;
	private SpriteValorRoda roda3;
	private SpriteValorRoda roda4;
	private SpriteValorRoda roda5;
	private SpriteValorRoda roda6;
	private SpriteValorRoda roda7;
	private SpriteValorRoda roda8;
	private SpriteValorRoda roda9;
	private SpriteValorRoda roda10;
	private SpriteValorRoda roda11;
	private SpriteValorRoda roda12;
	private SpriteValorRoda roda13;
	private SpriteValorRoda roda14;
	private SpriteValorRoda roda15;
	private SpriteValorRoda roda16;
	private SpriteValorRoda roda17;
	private SpriteValorRoda roda18;
	private SpriteValorRoda roda19;
	private SpriteValorRoda roda20;
	private SpriteValorRoda roda21;
	private SpriteValorRoda roda22;
	private SpriteValorRoda roda23;
	private SpriteValorRoda roda24;

	public EntityRoda(float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager, Sprite point,
			GameScene gameScene) {
		// The wheel entity is 430 by 430, and every child coordinate below lies inside that
		// square.
		super(pX, pY, 430, 430);
		this.gameScene = gameScene;
		// Shared width for all 24 rim lines.
		float larg = 2f;
		// Linhas de colisao ficam invisiveis; true mostra a grade colorida
		boolean verGrade = false;

		// Segment 1 is a pass-turn slot worth 0. Every segment repeats this pattern: a sprite with
		// its own texture and value, then a rim line bound to that sprite, the shared pointer and
		// this wheel.
		roda1 = new SpriteValorRoda(180, 354, ResourcesManager.getInstance().gameRoda1, pVertexBufferObjectManager,
				EnumValorRoda.PASSA_VEZ);
		this.attachChild(roda1);

		// Rim lines are laid in order around the wheel, and each starts at or within a few units
		// of the previous line's end. As a result, segment 24's line ends next to this line's
		// start and the 24 lines form a closed ring.
		LineCollision linha = new LineCollision(149, 413, 202, 423, pVertexBufferObjectManager, roda1, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.RED);
		} else {
			// Alpha 0 hides the line but leaves it attached, so its per-frame collision test in
			// onManagedUpdate still runs.
			linha.setColor(0, 0, 0, 0);
		}

		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 2 is worth 1000, one of two such slots; the other is segment 14.
		roda2 = new SpriteValorRoda(229, 355, ResourcesManager.getInstance().gameRoda2, pVertexBufferObjectManager,
				EnumValorRoda.MIL);
		this.attachChild(roda2);

		linha = new LineCollision(203, 423, 255, 419, pVertexBufferObjectManager, roda2, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.RED);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 3 is worth 800, and getValorTeste returns this sprite. Segments 18 and 24 carry
		// the same value.
		roda3 = new SpriteValorRoda(268, 350, ResourcesManager.getInstance().gameRoda3, pVertexBufferObjectManager,
				EnumValorRoda.OITOCENTOS);
		this.attachChild(roda3);

		linha = new LineCollision(256, 419, 307, 403, pVertexBufferObjectManager, roda3, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.RED);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 4 is worth 200, a value repeated at segment 12.
		roda4 = new SpriteValorRoda(299, 336, ResourcesManager.getInstance().gameRoda4, pVertexBufferObjectManager,
				EnumValorRoda.DUZENTOS);
		this.attachChild(roda4);

		linha = new LineCollision(306, 402, 349, 371, pVertexBufferObjectManager, roda4, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.RED);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 5 is worth 950, as are segments 11 and 21.
		roda5 = new SpriteValorRoda(324, 315, ResourcesManager.getInstance().gameRoda5, pVertexBufferObjectManager,
				EnumValorRoda.NOVECENTOS_CINQUENTA);
		this.attachChild(roda5);

		linha = new LineCollision(350, 371, 385, 332, pVertexBufferObjectManager, roda5, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.RED);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 6 is worth 700, the only slot with that value.
		roda6 = new SpriteValorRoda(343, 287, ResourcesManager.getInstance().gameRoda6, pVertexBufferObjectManager,
				EnumValorRoda.SETECENTOS);
		this.attachChild(roda6);

		linha = new LineCollision(386, 331, 410, 285, pVertexBufferObjectManager, roda6, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.WHITE);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 7 is the second of three pass-turn slots (1, 7 and 19), which sit six, twelve
		// and six segments apart around the ring.
		roda7 = new SpriteValorRoda(353, 254, ResourcesManager.getInstance().gameRoda7, pVertexBufferObjectManager,
				EnumValorRoda.PASSA_VEZ);
		this.attachChild(roda7);

		linha = new LineCollision(410, 284, 420, 232, pVertexBufferObjectManager, roda7, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.RED);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 8 is worth 650, the only slot with that value.
		roda8 = new SpriteValorRoda(355, 205, ResourcesManager.getInstance().gameRoda8, pVertexBufferObjectManager,
				EnumValorRoda.SEISCENTOS_CINQUENTA);
		this.attachChild(roda8);

		linha = new LineCollision(420, 231, 417, 180, pVertexBufferObjectManager, roda8, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.RED);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 9 is worth 350, as is segment 15.
		roda9 = new SpriteValorRoda(351, 165, ResourcesManager.getInstance().gameRoda9, pVertexBufferObjectManager,
				EnumValorRoda.TREZENTOS_CINQUENTA);
		this.attachChild(roda9);

		linha = new LineCollision(417, 179, 400, 128, pVertexBufferObjectManager, roda9, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.BLUE);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 10 is worth 100, the lowest positive value placed on this wheel; segments 17 and
		// 23 share it.
		roda10 = new SpriteValorRoda(338, 134, ResourcesManager.getInstance().gameRoda10, pVertexBufferObjectManager,
				EnumValorRoda.CEM);
		this.attachChild(roda10);

		linha = new LineCollision(400, 127, 373, 85, pVertexBufferObjectManager, roda10, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.WHITE);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 11 is worth 950.
		roda11 = new SpriteValorRoda(316, 107, ResourcesManager.getInstance().gameRoda11, pVertexBufferObjectManager,
				EnumValorRoda.NOVECENTOS_CINQUENTA);
		this.attachChild(roda11);

		linha = new LineCollision(372, 80, 333, 47, pVertexBufferObjectManager, roda11, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.RED);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 12 is worth 200.
		roda12 = new SpriteValorRoda(288, 88, ResourcesManager.getInstance().gameRoda12, pVertexBufferObjectManager,
				EnumValorRoda.DUZENTOS);
		this.attachChild(roda12);

		linha = new LineCollision(330, 47, 285, 25, pVertexBufferObjectManager, roda12, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.WHITE);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 13 is the only lose-everything slot, with value -1; it sits twelve segments from
		// segment 1, halfway round the ring.
		roda13 = new SpriteValorRoda(255, 78, ResourcesManager.getInstance().gameRoda13, pVertexBufferObjectManager,
				EnumValorRoda.PERDE_TUDO);
		this.attachChild(roda13);

		linha = new LineCollision(283, 25, 233, 15, pVertexBufferObjectManager, roda13, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.WHITE);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 14 is worth 1000 and sits twelve segments from segment 2, directly across the
		// ring.
		roda14 = new SpriteValorRoda(206, 75, ResourcesManager.getInstance().gameRoda14, pVertexBufferObjectManager,
				EnumValorRoda.MIL);
		this.attachChild(roda14);

		linha = new LineCollision(231, 15, 180, 15, pVertexBufferObjectManager, roda14, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.WHITE);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 15 is worth 350.
		roda15 = new SpriteValorRoda(166, 79, ResourcesManager.getInstance().gameRoda15, pVertexBufferObjectManager,
				EnumValorRoda.TREZENTOS_CINQUENTA);
		this.attachChild(roda15);

		linha = new LineCollision(178, 15, 129, 28, pVertexBufferObjectManager, roda15, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.BLACK);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 16 is worth 600, as is segment 20.
		roda16 = new SpriteValorRoda(134, 93, ResourcesManager.getInstance().gameRoda16, pVertexBufferObjectManager,
				EnumValorRoda.SEISCENTOS);
		this.attachChild(roda16);

		linha = new LineCollision(126, 30, 85, 59, pVertexBufferObjectManager, roda16, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.WHITE);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 17 is worth 100.
		roda17 = new SpriteValorRoda(107, 115, ResourcesManager.getInstance().gameRoda17, pVertexBufferObjectManager,
				EnumValorRoda.CEM);
		this.attachChild(roda17);

		linha = new LineCollision(83, 62, 50, 100, pVertexBufferObjectManager, roda17, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.RED);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 18 is worth 800.
		roda18 = new SpriteValorRoda(88, 144, ResourcesManager.getInstance().gameRoda18, pVertexBufferObjectManager,
				EnumValorRoda.OITOCENTOS);
		this.attachChild(roda18);

		linha = new LineCollision(45, 101, 22, 147, pVertexBufferObjectManager, roda18, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.WHITE);
		} else {
			linha.setColor(0, 0, 0, 0);
		}

		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 19 is the last of the three pass-turn slots.
		roda19 = new SpriteValorRoda(78, 178, ResourcesManager.getInstance().gameRoda19, pVertexBufferObjectManager,
				EnumValorRoda.PASSA_VEZ);
		this.attachChild(roda19);

		linha = new LineCollision(22, 149, 14, 201, pVertexBufferObjectManager, roda19, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.RED);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 20 is worth 600, and its rim line below is vertical at x = 14.
		roda20 = new SpriteValorRoda(76, 227, ResourcesManager.getInstance().gameRoda20, pVertexBufferObjectManager,
				EnumValorRoda.SEISCENTOS);
		this.attachChild(roda20);

		linha = new LineCollision(14, 203, 14, 253, pVertexBufferObjectManager, roda20, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.WHITE);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 21 is worth 950.
		roda21 = new SpriteValorRoda(80, 266, ResourcesManager.getInstance().gameRoda21, pVertexBufferObjectManager,
				EnumValorRoda.NOVECENTOS_CINQUENTA);
		this.attachChild(roda21);

		linha = new LineCollision(14, 255, 30, 304, pVertexBufferObjectManager, roda21, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.RED);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 22 is worth 750, the only slot with that value. The enum's 50 and 250 values are
		// not placed anywhere on this wheel.
		roda22 = new SpriteValorRoda(94, 298, ResourcesManager.getInstance().gameRoda22, pVertexBufferObjectManager,
				EnumValorRoda.SETECENTOS_CINQUENTA);
		this.attachChild(roda22);

		linha = new LineCollision(30, 306, 59, 349, pVertexBufferObjectManager, roda22, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.RED);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 23 is worth 100.
		roda23 = new SpriteValorRoda(116, 324, ResourcesManager.getInstance().gameRoda23, pVertexBufferObjectManager,
				EnumValorRoda.CEM);
		this.attachChild(roda23);

		linha = new LineCollision(59, 351, 99, 384, pVertexBufferObjectManager, roda23, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.WHITE);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

		// Segment 24 is worth 800.
		roda24 = new SpriteValorRoda(146, 343, ResourcesManager.getInstance().gameRoda24, pVertexBufferObjectManager,
				EnumValorRoda.OITOCENTOS);
		this.attachChild(roda24);

		// This line ends at (148,408), next to segment 1's line start at (149,413), which closes
		// the ring.
		linha = new LineCollision(101, 386, 148, 408, pVertexBufferObjectManager, roda24, point, this);
		if (verGrade) {
			linha.setColor(org.andengine.util.adt.color.Color.WHITE);
		} else {
			linha.setColor(0, 0, 0, 0);
		}
		linha.setLineWidth(larg);
		this.attachChild(linha);

	}

	/**
	 * Filled only through setBody; nothing in this class reads it.
	 */
	public Body getBody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public PhysicsConnector getPhysicsConnector() {
		return physicsConnector;
	}

	public void setPhysicsConnector(PhysicsConnector physicsConnector) {
		this.physicsConnector = physicsConnector;
	}

	/**
	 * A rim line calls this the first time it touches the pointer. It unmarks the previous segment
	 * and clears that line's selected flag so the line can fire again later. It then records and
	 * marks the new segment and hands it to the game scene. If two adjoining lines touch the
	 * pointer in the same frame, each calls this in turn and the line updated last stays selected.
	 */
	public void doTrocaSelected(SpriteValorRoda valorRodaNew, LineCollision lineCollision) {
		// rodaAnt and lineCollisionAnt are always assigned together, so checking one is enough to
		// cover both.
		if (rodaAnt != null) {
			rodaAnt.desmarca();
			lineCollisionAnt.setSelected(false);
		}
		rodaAnt = valorRodaNew;
		lineCollisionAnt = lineCollision;
		valorRodaNew.marca();
		gameScene.updateValorRoda(valorRodaNew);
	}

	/**
	 * Retorna o sprite do valor teste
	 */
	public SpriteValorRoda getValorTeste() {
		// Always returns the third segment, worth 800, no matter which segment is currently
		// selected.
		return roda3;
	}
}
