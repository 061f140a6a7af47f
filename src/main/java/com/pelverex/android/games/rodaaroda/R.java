package com.pelverex.android.games.rodaaroda;

/** Automatically generated file. DO NOT MODIFY */

public final class R {
    public static final class array {
        public static final int array_temas=0x7f070000;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ehTablet=0x7f060000;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int cbTema=0x7f080000;
        public static final int ivTema=0x7f080001;
        public static final int lvTemas=0x7f080007;
        public static final int player1=0x7f080003;
        public static final int player2=0x7f080004;
        public static final int player3=0x7f080005;
        public static final int player4=0x7f080006;
        public static final int tvTema=0x7f080002;
    }
    public static final class layout {
        public static final int dialog_item_tema=0x7f030000;
        public static final int dialog_jogadores=0x7f030001;
        public static final int dialog_temas=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int cancelar=0x7f040003;
        public static final int hello_world=0x7f040001;
        public static final int jogar=0x7f040004;
        public static final int menu_settings=0x7f040002;
        public static final int nao=0x7f04000f;
        public static final int nao_avaliar=0x7f040005;
        public static final int placar=0x7f040006;
        public static final int player1=0x7f04000b;
        public static final int player2=0x7f04000c;
        public static final int player3=0x7f04000d;
        public static final int player4=0x7f04000e;
        public static final int players_names=0x7f04000a;
        public static final int poderia_avaliar=0x7f040007;
        public static final int selecione_um_tema=0x7f040010;
        public static final int sim=0x7f040011;
        public static final int sim_avaliar=0x7f040008;
        public static final int sim_responder=0x7f040012;
        public static final int tem_certeza_responder=0x7f040014;
        public static final int tem_certeza_resposta=0x7f040015;
        public static final int temas=0x7f040013;
        public static final int voltar=0x7f040009;
    }
    public static final class style {
        /** Base application theme. */
        public static final int AppBaseTheme=0x7f050000;
        /** Application theme. */
        public static final int AppTheme=0x7f050001;
    }
}
